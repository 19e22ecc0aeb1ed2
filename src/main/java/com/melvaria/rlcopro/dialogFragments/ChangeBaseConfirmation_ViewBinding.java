/*
 * Wires the views of a ChangeBaseConfirmation layout into that class's fields and releases them
 * again. The constructor assigns twenty-seven fields from the given root view: balances, due
 * amounts, expiry dates, refund and recharge rows, the amount entry, the remarks spinner, three
 * buttons and a progress bar. unbind nulls each of those fields and the target reference, so each
 * binding object can be unbound only once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ChangeBaseConfirmation_ViewBinding implements Unbinder {
  private ChangeBaseConfirmation target;

  public ChangeBaseConfirmation_ViewBinding(ChangeBaseConfirmation target, View source) {
    // The target is kept only so unbind can reach the same object; the lookups below do not depend
    // on it.
    this.target = target;

    // Every lookup here is required: a missing id, or a view whose class differs from the one
    // given, makes ButterKnife throw IllegalStateException naming the quoted field.
    target.mcusoldamount = Utils.findRequiredViewAsType(source, R.id.customer_balance, "field 'mcusoldamount'", TextView.class);
    target.mcurrentdue = Utils.findRequiredViewAsType(source, R.id.current_due, "field 'mcurrentdue'", TextView.class);
    target.totalduelay = Utils.findRequiredViewAsType(source, R.id.totaldue, "field 'totalduelay'", LinearLayout.class);
    target.mCustomerbalancelay = Utils.findRequiredViewAsType(source, R.id.mCustomerbalance, "field 'mCustomerbalancelay'", LinearLayout.class);
    // These two lookups use findRequiredView without a class, so the fields take whatever View
    // type the layout holds. Only the id's presence is checked, not the view's type.
    target.total_dueview = Utils.findRequiredView(source, R.id.totaldueview, "field 'total_dueview'");
    target.mCus_tomerbalanceview = Utils.findRequiredView(source, R.id.mCustomerbalanceview, "field 'mCus_tomerbalanceview'");
    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_smartcard, "field 'mSmartcard'", TextView.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_subacribername, "field 'mSubscriberName'", TextView.class);
    target.mOldexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_oldexpirydate, "field 'mOldexpiryDate'", TextView.class);
    target.mDueamountValue = Utils.findRequiredViewAsType(source, R.id.dueamountvalue, "field 'mDueamountValue'", TextView.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.enteredittextlay, "field 'editlayout'", LinearLayout.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_newexpirydate, "field 'mNewexpiryDate'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_recharge_no, "field 'mCancel'", Button.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_updates_recharge, "field 'mRecharge'", Button.class);
    target.mNewRemaingDays = Utils.findRequiredViewAsType(source, R.id.Tv_NewRemaingDays, "field 'mNewRemaingDays'", TextView.class);
    target.mPackageName = Utils.findRequiredViewAsType(source, R.id.Tv_newpackagename, "field 'mPackageName'", TextView.class);
    // The amount entry is bound as an EditText, so the layout's view with this id must be an
    // EditText or a subclass of it.
    target.mChangebaseentamt = Utils.findRequiredViewAsType(source, R.id.entering_amount_changebase, "field 'mChangebaseentamt'", EditText.class);
    target.mDhana = Utils.findRequiredViewAsType(source, R.id.dhanaremark, "field 'mDhana'", LinearLayout.class);
    target.mremarks = Utils.findRequiredViewAsType(source, R.id.change_remarks, "field 'mremarks'", Spinner.class);
    target.mdirectRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_direct_updates, "field 'mdirectRecharge'", Button.class);
    target.mConfirmationText = Utils.findRequiredViewAsType(source, R.id.Tv_Confirmation_Text, "field 'mConfirmationText'", TextView.class);
    target.mRefund = Utils.findRequiredViewAsType(source, R.id.Tv_refund, "field 'mRefund'", TextView.class);
    target.mRechargeamt = Utils.findRequiredViewAsType(source, R.id.Tv_recharge, "field 'mRechargeamt'", TextView.class);
    target.mRefundLayout = Utils.findRequiredViewAsType(source, R.id.llrefund, "field 'mRefundLayout'", LinearLayout.class);
    target.mNewBalance = Utils.findRequiredViewAsType(source, R.id.Tv_newbalance, "field 'mNewBalance'", TextView.class);
    target.mRefundRecharge = Utils.findRequiredViewAsType(source, R.id.llrecharge, "field 'mRefundRecharge'", LinearLayout.class);
    // The progress bar id is the same one that CancelSubscriptionConfirmationDialog_ViewBinding
    // uses, so each class looks it up only in its own inflated view.
    target.mbar = Utils.findRequiredViewAsType(source, R.id.Pb_Resume_Progressbar, "field 'mbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local first lets the fields still be cleared after this.target is
    // set to null.
    ChangeBaseConfirmation target = this.target;
    // After a first unbind the target is null, so any later call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the ChangeBaseConfirmation object no longer holds references
    // to this layout's views. Any code that touches these fields after unbind will see null.
    target.mcusoldamount = null;
    target.mcurrentdue = null;
    target.totalduelay = null;
    target.mCustomerbalancelay = null;
    target.total_dueview = null;
    target.mCus_tomerbalanceview = null;
    target.mSmartcard = null;
    target.mSubscriberName = null;
    target.mOldexpiryDate = null;
    target.mDueamountValue = null;
    target.editlayout = null;
    target.mNewexpiryDate = null;
    target.mCancel = null;
    target.mRecharge = null;
    target.mNewRemaingDays = null;
    target.mPackageName = null;
    target.mChangebaseentamt = null;
    target.mDhana = null;
    target.mremarks = null;
    target.mdirectRecharge = null;
    target.mConfirmationText = null;
    target.mRefund = null;
    target.mRechargeamt = null;
    target.mRefundLayout = null;
    target.mNewBalance = null;
    target.mRefundRecharge = null;
    target.mbar = null;
  }
}
