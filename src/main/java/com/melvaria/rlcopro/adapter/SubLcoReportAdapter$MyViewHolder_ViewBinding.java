/*
 * Fills the nine view fields of a SubLcoReportAdapter.MyViewHolder from a row view and later
 * clears them. The constructor looks up each id under the source view and casts it to the field's
 * type. Utils.findRequiredViewAsType throws if a view is missing or of another type, so the row
 * layout must contain every id. The stored target is the only state: unbind nulls it first, so a
 * second unbind call throws instead of running twice.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubLcoReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding sets; null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SubLcoReportAdapter.MyViewHolder target;

  @UiThread
  public SubLcoReportAdapter$MyViewHolder_ViewBinding(SubLcoReportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message if this lookup fails.
    target.msmartcard = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Smartcard, "field 'msmartcard'", TextView.class);
    target.mLcoRechargeName = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Name, "field 'mLcoRechargeName'", TextView.class);
    target.mLcoRechargeAddress = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Address, "field 'mLcoRechargeAddress'", TextView.class);
    target.mLcoMobileNumber = Utils.findRequiredViewAsType(source, R.id.Lcorecharge_MobileNo, "field 'mLcoMobileNumber'", TextView.class);
    target.mBoxid = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Boxid, "field 'mBoxid'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.Total_amount, "field 'mTotalAmount'", TextView.class);
    target.mLcoAmount = Utils.findRequiredViewAsType(source, R.id.Lco_amount, "field 'mLcoAmount'", TextView.class);
    target.mLcoCommission = Utils.findRequiredViewAsType(source, R.id.Lco_commission, "field 'mLcoCommission'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Recharge_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLcoReportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the holder no longer points at the row's views, and using these fields gives
    // a NullPointerException.
    target.msmartcard = null;
    target.mLcoRechargeName = null;
    target.mLcoRechargeAddress = null;
    target.mLcoMobileNumber = null;
    target.mBoxid = null;
    target.mTotalAmount = null;
    target.mLcoAmount = null;
    target.mLcoCommission = null;
    target.mRecyclerView = null;
  }
}
