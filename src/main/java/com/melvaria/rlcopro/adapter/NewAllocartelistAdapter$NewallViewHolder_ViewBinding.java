/*
 * Connects a NewAllocartelistAdapter.NewallViewHolder to one channel row. The constructor finds
 * the name, rate, service id and broadcaster text views and the selection check box by id, and
 * stores them in the holder. unbind sets those five fields back to null. Calling unbind twice
 * throws, because the first call clears target.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class NewAllocartelistAdapter$NewallViewHolder_ViewBinding implements Unbinder {
  private NewAllocartelistAdapter.NewallViewHolder target;

  @UiThread
  public NewAllocartelistAdapter$NewallViewHolder_ViewBinding(
      NewAllocartelistAdapter.NewallViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or holds another
    // type, so any layout used with this holder must contain all five views.
    target.mchannelname = Utils.findRequiredViewAsType(source, R.id.Tv_alacarte_channelname, "field 'mchannelname'", TextView.class);
    target.mchannelrate = Utils.findRequiredViewAsType(source, R.id.Tv_alacarte_channelrate, "field 'mchannelrate'", TextView.class);
    target.mserviceid = Utils.findRequiredViewAsType(source, R.id.Tv_alacarte_serviceid, "field 'mserviceid'", TextView.class);
    target.mbcname = Utils.findRequiredViewAsType(source, R.id.Tv_alacarte_broadcast, "field 'mbcname'", TextView.class);
    target.mAddchannel = Utils.findRequiredViewAsType(source, R.id.alacarte_checkbox, "field 'mAddchannel'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAllocartelistAdapter.NewallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchannelname = null;
    target.mchannelrate = null;
    target.mserviceid = null;
    target.mbcname = null;
    target.mAddchannel = null;
  }
}
