/*
 * Wires a row's view holder to its layout's child views and releases them again, as the Butter
 * Knife Unbinder for LcoParentRechargeAdapter.MyViewHolder. The constructor looks up each view by
 * id under the given root view and stores it in the holder's package-visible field. unbind()
 * clears those same fields. The holder's constructor calls ButterKnife.bind, which by Butter
 * Knife's naming rule uses this class, so the fields are filled before the adapter binds any data.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LcoParentRechargeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind() has run, which is how a second unbind is
   * detected.
   */
  private LcoParentRechargeAdapter.MyViewHolder target;

  public LcoParentRechargeAdapter$MyViewHolder_ViewBinding(LcoParentRechargeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws at once, with the
    // quoted field name in the message, instead of leaving a null field for the adapter to hit
    // later.
    target.mLcocommissionLayout = Utils.findRequiredViewAsType(source, R.id.LcoCommissionLayout, "field 'mLcocommissionLayout'", LinearLayout.class);
    target.mLcoAmountLayout = Utils.findRequiredViewAsType(source, R.id.LcoAmountLayout, "field 'mLcoAmountLayout'", LinearLayout.class);
    target.mCustomerAmountLayout = Utils.findRequiredViewAsType(source, R.id.CustomerAmountLayout, "field 'mCustomerAmountLayout'", LinearLayout.class);
    target.msmartcard = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Smartcard, "field 'msmartcard'", TextView.class);
    target.mLcoRechargeName = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Name, "field 'mLcoRechargeName'", TextView.class);
    target.mLcoRechargeAddress = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Address, "field 'mLcoRechargeAddress'", TextView.class);
    target.mSublcoRechargeBoxid = Utils.findRequiredViewAsType(source, R.id.SubLcoRecharge_Boxid, "field 'mSublcoRechargeBoxid'", TextView.class);
    target.mLcoMobileNumber = Utils.findRequiredViewAsType(source, R.id.Lcorecharge_MobileNo, "field 'mLcoMobileNumber'", TextView.class);
    target.mBoxid = Utils.findRequiredViewAsType(source, R.id.LcoRecharge_Boxid, "field 'mBoxid'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.Total_amount, "field 'mTotalAmount'", TextView.class);
    target.mLcoAmount = Utils.findRequiredViewAsType(source, R.id.Lco_amount, "field 'mLcoAmount'", TextView.class);
    target.mLcoCommission = Utils.findRequiredViewAsType(source, R.id.Lco_commission, "field 'mLcoCommission'", TextView.class);
    target.mrefresh = Utils.findRequiredViewAsType(source, R.id.refreshnew, "field 'mrefresh'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Recharge_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LcoParentRechargeAdapter.MyViewHolder target = this.target;
    // A second unbind() is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this binding no longer points at
    // the holder.
    this.target = null;

    // Nulling all fourteen fields drops the holder's references to the row's views. The holder
    // needs a new binding before it can be used again.
    target.mLcocommissionLayout = null;
    target.mLcoAmountLayout = null;
    target.mCustomerAmountLayout = null;
    target.msmartcard = null;
    target.mLcoRechargeName = null;
    target.mLcoRechargeAddress = null;
    target.mSublcoRechargeBoxid = null;
    target.mLcoMobileNumber = null;
    target.mBoxid = null;
    target.mTotalAmount = null;
    target.mLcoAmount = null;
    target.mLcoCommission = null;
    target.mrefresh = null;
    target.mRecyclerView = null;
  }
}
