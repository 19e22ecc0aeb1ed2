/*
 * Connects the pay date, pay amount and remarks views of one commission row to a
 * LcoRechargeCommision.MyViewHolder, and unbind clears them again.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LcoRechargeCommision$MyViewHolder_ViewBinding implements Unbinder {
  private LcoRechargeCommision.MyViewHolder target;

  public LcoRechargeCommision$MyViewHolder_ViewBinding(LcoRechargeCommision.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or holds a view of another class.
    target.mPayDate = Utils.findRequiredViewAsType(source, R.id.Tv_paydate, "field 'mPayDate'", TextView.class);
    target.mPayamount = Utils.findRequiredViewAsType(source, R.id.Tv_payamount, "field 'mPayamount'", TextView.class);
    target.mremarks = Utils.findRequiredViewAsType(source, R.id.Tv_remarks, "field 'mremarks'", TextView.class);
  }

  @Override
  public void unbind() {
    LcoRechargeCommision.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mPayDate = null;
    target.mPayamount = null;
    target.mremarks = null;
  }
}
