/*
 * Wires each view field of a CashCollectionAdapter row holder to its view in the inflated row
 * layout, and clears those fields again on request. The constructor finds every view by resource
 * id and casts it to the field's type. unbind drops the target reference and then nulls each
 * field, so the holder stops referencing its views. A holder must be bound before it is unbound,
 * and a second unbind call throws.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class CashCollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CashCollectionAdapter.MyViewHolder target;

  /**
   * Each lookup throws an exception that names the field when source lacks the id or the view has
   * another type. As a result, a layout missing any of these thirteen ids cannot produce a bound
   * holder. The description string exists only to make that error message readable.
   */
  public CashCollectionAdapter$MyViewHolder_ViewBinding(CashCollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mparsubscriber_name = Utils.findRequiredViewAsType(source, R.id.BillPar_Name, "field 'mparsubscriber_name'", TextView.class);
    target.mparsmartcard = Utils.findRequiredViewAsType(source, R.id.BillPar_Smartcard, "field 'mparsmartcard'", TextView.class);
    target.mstatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mstatus'", TextView.class);
    target.mbillpar_duedate = Utils.findRequiredViewAsType(source, R.id.billpar_duedate, "field 'mbillpar_duedate'", TextView.class);
    target.unpaidvalue = Utils.findRequiredViewAsType(source, R.id.unpaid_value, "field 'unpaidvalue'", TextView.class);
    target.paidvalue = Utils.findRequiredViewAsType(source, R.id.paid_value, "field 'paidvalue'", TextView.class);
    target.balancevalue = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'balancevalue'", TextView.class);
    target.mcashheader = Utils.findRequiredViewAsType(source, R.id.cash_header, "field 'mcashheader'", TextView.class);
    target.munpaid = Utils.findRequiredViewAsType(source, R.id.unpaid, "field 'munpaid'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.Main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mpaid = Utils.findRequiredViewAsType(source, R.id.paid, "field 'mpaid'", TextView.class);
    target.mbalance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'mbalance'", TextView.class);
    target.medit = Utils.findRequiredViewAsType(source, R.id.partial_check, "field 'medit'", Button.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and this.target is cleared before the fields are nulled. Because
    // of this, the null check makes any repeat call fail with IllegalStateException instead of
    // passing silently.
    CashCollectionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mparsubscriber_name = null;
    target.mparsmartcard = null;
    target.mstatus = null;
    target.mbillpar_duedate = null;
    target.unpaidvalue = null;
    target.paidvalue = null;
    target.balancevalue = null;
    target.mcashheader = null;
    target.munpaid = null;
    target.mMainLayout = null;
    target.mpaid = null;
    target.mbalance = null;
    target.medit = null;
  }
}
