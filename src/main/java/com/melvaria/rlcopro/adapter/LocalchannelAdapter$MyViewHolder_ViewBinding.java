/*
 * Connects the name, tax, rate, service id and expiry views and the selection radio button of one
 * local channel row to a LocalchannelAdapter.MyViewHolder, and clears them on unbind.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LocalchannelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LocalchannelAdapter.MyViewHolder target;

  public LocalchannelAdapter$MyViewHolder_ViewBinding(LocalchannelAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mlc_name = Utils.findRequiredViewAsType(source, R.id.Tv_local_channelname, "field 'mlc_name'", TextView.class);
    target.mlc_tax = Utils.findRequiredViewAsType(source, R.id.Tv_local_tax, "field 'mlc_tax'", TextView.class);
    target.mlc_rate = Utils.findRequiredViewAsType(source, R.id.Tv_local_channelrate, "field 'mlc_rate'", TextView.class);
    target.mlc_serviceid = Utils.findRequiredViewAsType(source, R.id.Tv_local_serviceid, "field 'mlc_serviceid'", TextView.class);
    target.mlc_expirydate = Utils.findRequiredViewAsType(source, R.id.Tv_local_expirydate, "field 'mlc_expirydate'", TextView.class);
    // The radio button is looked up like the text views. The adapter attaches its check listener
    // to this field on each bind.
    target.mselect = Utils.findRequiredViewAsType(source, R.id.offer_select, "field 'mselect'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LocalchannelAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the check above.
    this.target = null;

    target.mlc_name = null;
    target.mlc_tax = null;
    target.mlc_rate = null;
    target.mlc_serviceid = null;
    target.mlc_expirydate = null;
    target.mselect = null;
  }
}
