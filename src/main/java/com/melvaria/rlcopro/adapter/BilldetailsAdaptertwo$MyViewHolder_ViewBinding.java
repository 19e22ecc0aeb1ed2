/*
 * Fills each view field of a BilldetailsAdaptertwo row holder with the view that has the given id
 * in the row, and empties those fields again on unbind. The constructor does every lookup at once,
 * and unbind may then be called only once.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class BilldetailsAdaptertwo$MyViewHolder_ViewBinding implements Unbinder {
  private BilldetailsAdaptertwo.MyViewHolder target;

  public BilldetailsAdaptertwo$MyViewHolder_ViewBinding(BilldetailsAdaptertwo.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the row has no view with that id or the
    // view is of another class.
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.BillPar_Name, "field 'mSubscriberName'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.BillPar_Smartcard, "field 'mMobile'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'mCheckbox'", CheckBox.class);
    target.mSmartCard = Utils.findRequiredViewAsType(source, R.id.BillPar_Address, "field 'mSmartCard'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RechargeBill_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomerTotal = Utils.findRequiredViewAsType(source, R.id.customeramounttotal, "field 'mCustomerTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    BilldetailsAdaptertwo.MyViewHolder target = this.target;
    // A second call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscriberName = null;
    target.mMobile = null;
    target.mCheckbox = null;
    target.mSmartCard = null;
    target.mRecyclerView = null;
    target.mCustomerTotal = null;
  }
}
