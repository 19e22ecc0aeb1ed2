/*
 * Binds the channel name text, the rate text and the enclosing RelativeLayout of a
 * TotalchannallistAdapter row holder to views found by id in the row. The constructor must run
 * before the holder's fields are used. unbind nulls them and the stored holder, so a repeated call
 * throws IllegalStateException.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class TotalchannallistAdapter$TotalViewHolder_ViewBinding implements Unbinder {
  private TotalchannallistAdapter.TotalViewHolder target;

  @UiThread
  public TotalchannallistAdapter$TotalViewHolder_ViewBinding(TotalchannallistAdapter.TotalViewHolder target,
      View source) {
    this.target = target;

    target.mchannelname = Utils.findRequiredViewAsType(source, R.id.rv_ChannelList_channelname, "field 'mchannelname'", TextView.class);
    target.mchannelamount = Utils.findRequiredViewAsType(source, R.id.rv_ChannelList_channelrate, "field 'mchannelamount'", TextView.class);
    // The lookup fails with an exception naming mRelativeLayout if the id is missing or the view
    // is not a RelativeLayout.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Rl_totalChannelList, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalchannallistAdapter.TotalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchannelname = null;
    target.mchannelamount = null;
    target.mRelativeLayout = null;
  }
}
