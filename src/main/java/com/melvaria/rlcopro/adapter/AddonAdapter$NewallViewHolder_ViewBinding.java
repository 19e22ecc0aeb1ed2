/*
 * Attaches the five widgets of one add-on row to a NewallViewHolder by looking each one up by id
 * in the row view, and detaches them again on unbind. Utils.findRequiredViewAsType throws when an
 * id is absent or the view has another type, so the inflated row layout must contain all five.
 * unbind works once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class AddonAdapter$NewallViewHolder_ViewBinding implements Unbinder {
  private AddonAdapter.NewallViewHolder target;

  @UiThread
  public AddonAdapter$NewallViewHolder_ViewBinding(AddonAdapter.NewallViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when this view cannot be found.
    target.mchannelname = Utils.findRequiredViewAsType(source, R.id.Tv_addon_channelname, "field 'mchannelname'", TextView.class);
    target.mchannelrate = Utils.findRequiredViewAsType(source, R.id.Tv_addon_channelrate, "field 'mchannelrate'", TextView.class);
    target.mserviceid = Utils.findRequiredViewAsType(source, R.id.Tv_addon_serviceid, "field 'mserviceid'", TextView.class);
    target.mAddchannel = Utils.findRequiredViewAsType(source, R.id.Checkbox_addon, "field 'mAddchannel'", CheckBox.class);
    target.mChannelInfoBtn = Utils.findRequiredViewAsType(source, R.id.Btn_addon_info, "field 'mChannelInfoBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AddonAdapter.NewallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchannelname = null;
    target.mchannelrate = null;
    target.mserviceid = null;
    target.mAddchannel = null;
    target.mChannelInfoBtn = null;
  }
}
