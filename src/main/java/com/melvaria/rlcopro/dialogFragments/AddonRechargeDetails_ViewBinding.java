/*
 * Binds the add-on recharge details dialog to its layout. The constructor finds twenty-three views
 * by id and writes them into the dialog's fields, and unbind sets the same fields back to null.
 * Most lookups also cast to the declared widget type, while two take a plain View. The dialog has
 * valid views only from the constructor until unbind, and unbind can succeed once per binding.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class AddonRechargeDetails_ViewBinding implements Unbinder {
  private AddonRechargeDetails target;

  /**
   * The source view must already contain every id below. Lookups run in order, and the first
   * missing or wrongly typed view throws IllegalStateException, which leaves earlier fields set
   * and later ones untouched.
   */
  public AddonRechargeDetails_ViewBinding(AddonRechargeDetails target, View source) {
    this.target = target;

    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_smartcard, "field 'mSmartcard'", TextView.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_subacribername, "field 'mSubscriberName'", TextView.class);
    target.mOldexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_oldexpirydate, "field 'mOldexpiryDate'", TextView.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_newexpirydate, "field 'mNewexpiryDate'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_recharge_no, "field 'mCancel'", Button.class);
    target.mdirectRecharge = Utils.findRequiredViewAsType(source, R.id.ad_Btn_direct_updates, "field 'mdirectRecharge'", Button.class);
    // The ids customer_balance, current_due, tv_new, Tv_currrent, Tv_amount, Tv_cusamount,
    // table_layout_manage, totaldue and mCustomerbalance are also bound by the alacarte recharge
    // dialog, so renaming any of them affects both bindings.
    target.mCusbalance = Utils.findRequiredViewAsType(source, R.id.customer_balance, "field 'mCusbalance'", TextView.class);
    target.mcurrentdue = Utils.findRequiredViewAsType(source, R.id.current_due, "field 'mcurrentdue'", TextView.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_updaterecharge, "field 'mRecharge'", Button.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.ad_enteredittextlay, "field 'editlayout'", LinearLayout.class);
    target.mEnteringtheamount = Utils.findRequiredViewAsType(source, R.id.ad_entering_amount, "field 'mEnteringtheamount'", EditText.class);
    target.mNewRemaingDays = Utils.findRequiredViewAsType(source, R.id.Tv_NewRemaingDays, "field 'mNewRemaingDays'", TextView.class);
    target.mConfirmationText = Utils.findRequiredViewAsType(source, R.id.Tv_Confirmation_Text, "field 'mConfirmationText'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_manage, "field 'mTableLayout'", TableLayout.class);
    target.mRechargeAmount = Utils.findRequiredViewAsType(source, R.id.Tv_amount, "field 'mRechargeAmount'", TextView.class);
    target.mcustomerAMount = Utils.findRequiredViewAsType(source, R.id.Tv_cusamount, "field 'mcustomerAMount'", TextView.class);
    target.mNewbalance = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mNewbalance'", TextView.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.Tv_currrent, "field 'mCurrent'", TextView.class);
    target.mdprogress = Utils.findRequiredViewAsType(source, R.id.Pb_Resume_Progressbar, "field 'mdprogress'", ProgressBar.class);
    target.totalduelay = Utils.findRequiredViewAsType(source, R.id.totaldue, "field 'totalduelay'", LinearLayout.class);
    target.mCustomerbalancelay = Utils.findRequiredViewAsType(source, R.id.mCustomerbalance, "field 'mCustomerbalancelay'", LinearLayout.class);
    // findRequiredView does no cast, so these two fields only need to be some kind of View and no
    // type check can fail for them.
    target.total_dueview = Utils.findRequiredView(source, R.id.totaldueview, "field 'total_dueview'");
    target.mCus_tomerbalanceview = Utils.findRequiredView(source, R.id.mCustomerbalanceview, "field 'mCus_tomerbalanceview'");
  }

  @Override
  public void unbind() {
    AddonRechargeDetails target = this.target;
    // Calling unbind twice throws here, because the first call cleared this.target before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to the layout's views, so any dialog code
    // that reads them afterwards gets null.
    target.mSmartcard = null;
    target.mSubscriberName = null;
    target.mOldexpiryDate = null;
    target.mNewexpiryDate = null;
    target.mCancel = null;
    target.mdirectRecharge = null;
    target.mCusbalance = null;
    target.mcurrentdue = null;
    target.mRecharge = null;
    target.editlayout = null;
    target.mEnteringtheamount = null;
    target.mNewRemaingDays = null;
    target.mConfirmationText = null;
    target.mTableLayout = null;
    target.mRechargeAmount = null;
    target.mcustomerAMount = null;
    target.mNewbalance = null;
    target.mCurrent = null;
    target.mdprogress = null;
    target.totalduelay = null;
    target.mCustomerbalancelay = null;
    target.total_dueview = null;
    target.mCus_tomerbalanceview = null;
  }
}
