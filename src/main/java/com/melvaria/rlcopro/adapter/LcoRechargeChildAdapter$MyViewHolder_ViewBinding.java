/*
 * Connects the views of one recharge row to the fields of a LcoRechargeChildAdapter.MyViewHolder
 * and later disconnects them. The constructor looks up each view by id inside the row and stores
 * it straight into the holder's package-visible field. unbind nulls those same fields. The two
 * lists must stay in step: a field added to the holder needs both a lookup here and a matching
 * null in unbind.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LcoRechargeChildAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  private LcoRechargeChildAdapter.MyViewHolder target;

  public LcoRechargeChildAdapter$MyViewHolder_ViewBinding(LcoRechargeChildAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.mCustomerDetailslayout = Utils.findRequiredViewAsType(source, R.id.CustomerDetailslayout, "field 'mCustomerDetailslayout'", LinearLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.subscriber_report_ll, "field 'mLayout'", LinearLayout.class);
    target.mDateLayout = Utils.findRequiredViewAsType(source, R.id.dateLayout, "field 'mDateLayout'", LinearLayout.class);
    target.mPackagename = Utils.findRequiredViewAsType(source, R.id.Rechargechild_customername, "field 'mPackagename'", TextView.class);
    target.mPackagType = Utils.findRequiredViewAsType(source, R.id.Rechargechild_packagetype, "field 'mPackagType'", TextView.class);
    target.mCustomerAmount = Utils.findRequiredViewAsType(source, R.id.Rechargechild_customeramount, "field 'mCustomerAmount'", TextView.class);
    target.mtransdate = Utils.findRequiredViewAsType(source, R.id.trans_date, "field 'mtransdate'", TextView.class);
    target.mamountstatus = Utils.findRequiredViewAsType(source, R.id.amount_status, "field 'mamountstatus'", TextView.class);
    target.mtransyear = Utils.findRequiredViewAsType(source, R.id.trans_year, "field 'mtransyear'", TextView.class);
    target.mexpirydate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'mexpirydate'", TextView.class);
    target.mexpiryyear = Utils.findRequiredViewAsType(source, R.id.expiry_year, "field 'mexpiryyear'", TextView.class);
  }

  @Override
  public void unbind() {
    LcoRechargeChildAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.mCustomerDetailslayout = null;
    target.mLayout = null;
    target.mDateLayout = null;
    target.mPackagename = null;
    target.mPackagType = null;
    target.mCustomerAmount = null;
    target.mtransdate = null;
    target.mamountstatus = null;
    target.mtransyear = null;
    target.mexpirydate = null;
    target.mexpiryyear = null;
  }
}
