/*
 * Connects a ChannelViewAdapter row holder's three view fields to the category title, the nested
 * channel list and the "see all" label, and clears them in unbind. A missing id or a wrong view
 * type makes construction throw, and a second unbind call throws IllegalStateException.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ChannelViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChannelViewAdapter.MyViewHolder target;

  public ChannelViewAdapter$MyViewHolder_ViewBinding(ChannelViewAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mpackageid = Utils.findRequiredViewAsType(source, R.id.manage_packageid, "field 'mpackageid'", TextView.class);
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.nestedrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.mSeeAll = Utils.findRequiredViewAsType(source, R.id.seeall, "field 'mSeeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelViewAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpackageid = null;
    target.mrecyclerview = null;
    target.mSeeAll = null;
  }
}
