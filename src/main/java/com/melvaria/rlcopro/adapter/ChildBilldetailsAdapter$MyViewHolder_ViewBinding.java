/*
 * Wires the five view fields of a ChildBilldetailsAdapter.MyViewHolder to views found by id in a
 * bill-product row, and clears them again on unbind. The constructor keeps the holder so that
 * unbind can null the same fields and then drop the holder, which lets unbind run only once.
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

public class ChildBilldetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChildBilldetailsAdapter.MyViewHolder target;

  @UiThread
  public ChildBilldetailsAdapter$MyViewHolder_ViewBinding(ChildBilldetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing from the source view or the view
    // has another class, and the quoted field description goes into that error.
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.BillPar_Boxid, "field 'mPackageName'", TextView.class);
    target.mRechargedate = Utils.findRequiredViewAsType(source, R.id.recharge_date, "field 'mRechargedate'", TextView.class);
    target.mcheck = Utils.findRequiredViewAsType(source, R.id.child_check, "field 'mcheck'", CheckBox.class);
    target.mCustomerAmount = Utils.findRequiredViewAsType(source, R.id.BillPar_CasType, "field 'mCustomerAmount'", TextView.class);
    target.mexpiryDate = Utils.findRequiredViewAsType(source, R.id.BillPar_ExpiryDate, "field 'mexpiryDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildBilldetailsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPackageName = null;
    target.mRechargedate = null;
    target.mcheck = null;
    target.mCustomerAmount = null;
    target.mexpiryDate = null;
  }
}
