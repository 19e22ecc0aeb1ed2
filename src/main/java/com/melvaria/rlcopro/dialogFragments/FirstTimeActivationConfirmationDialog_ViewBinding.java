/*
 * Fills twenty-one fields of FirstTimeActivationConfirmationDialog from its root view and clears
 * them in unbind. Each field is looked up by layout id; a missing id throws with the field name in
 * the message. Two fields are taken as plain Views, so their view type is not checked, while the
 * others must match the type given or the lookup throws. unbind works once: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class FirstTimeActivationConfirmationDialog_ViewBinding implements Unbinder {
  private FirstTimeActivationConfirmationDialog target;

  @UiThread
  public FirstTimeActivationConfirmationDialog_ViewBinding(
      FirstTimeActivationConfirmationDialog target, View source) {
    this.target = target;

    // The target's fields must be assignable from here, so none of them can be private.
    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_smartcard, "field 'mSmartcard'", TextView.class);
    // The two fields filled with findRequiredView accept any view type; only their presence is
    // checked.
    target.mcusbalanceviews = Utils.findRequiredView(source, R.id.mcusbalanceview, "field 'mcusbalanceviews'");
    target.mcurviews = Utils.findRequiredView(source, R.id.mcurview, "field 'mcurviews'");
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_subacribername, "field 'mSubscriberName'", TextView.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_newexpirydate, "field 'mNewexpiryDate'", TextView.class);
    target.mcurrentdue = Utils.findRequiredViewAsType(source, R.id.current_due, "field 'mcurrentdue'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_recharge_no, "field 'mCancel'", Button.class);
    target.mtotallayout = Utils.findRequiredViewAsType(source, R.id.totaldue, "field 'mtotallayout'", LinearLayout.class);
    // The amount entry is bound as an EditText, so the layout id must point to an editable field
    // or this lookup throws.
    target.menteringamount = Utils.findRequiredViewAsType(source, R.id.entering_amount_ftme, "field 'menteringamount'", EditText.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_updaterecharge, "field 'mRecharge'", Button.class);
    target.mRemainingDays = Utils.findRequiredViewAsType(source, R.id.Tv_newremainingdays, "field 'mRemainingDays'", TextView.class);
    target.mftprogress = Utils.findRequiredViewAsType(source, R.id.Pb_Resumeft_Progressbar, "field 'mftprogress'", ProgressBar.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.ftm_enteredittextlay, "field 'editlayout'", LinearLayout.class);
    target.mdirectRecharge = Utils.findRequiredViewAsType(source, R.id.ftm_Btn_direct_updates, "field 'mdirectRecharge'", Button.class);
    target.mMsoAmount = Utils.findRequiredViewAsType(source, R.id.Tv_msoamount, "field 'mMsoAmount'", TextView.class);
    target.mCustomeramount = Utils.findRequiredViewAsType(source, R.id.tv_Customeramountvalue, "field 'mCustomeramount'", TextView.class);
    target.mcusbalance = Utils.findRequiredViewAsType(source, R.id.mCustomerbalance, "field 'mcusbalance'", LinearLayout.class);
    target.mConfirmationtext = Utils.findRequiredViewAsType(source, R.id.Tv_Confirmation_Text, "field 'mConfirmationtext'", TextView.class);
    target.mcusoldamount = Utils.findRequiredViewAsType(source, R.id.customer_balance, "field 'mcusoldamount'", TextView.class);
    target.mNewBalance = Utils.findRequiredViewAsType(source, R.id.Tv_NewBalance, "field 'mNewBalance'", TextView.class);
    // All bindings finish before the constructor returns; a failed lookup stops it partway,
    // leaving some fields set and some not.
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.Tv_balance, "field 'mBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstTimeActivationConfirmationDialog target = this.target;
    // Throws on a repeated unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the view tree once its view is gone.
    target.mSmartcard = null;
    target.mcusbalanceviews = null;
    target.mcurviews = null;
    target.mSubscriberName = null;
    target.mNewexpiryDate = null;
    target.mcurrentdue = null;
    target.mCancel = null;
    target.mtotallayout = null;
    target.menteringamount = null;
    target.mRecharge = null;
    target.mRemainingDays = null;
    target.mftprogress = null;
    target.editlayout = null;
    target.mdirectRecharge = null;
    target.mMsoAmount = null;
    target.mCustomeramount = null;
    target.mcusbalance = null;
    target.mConfirmationtext = null;
    target.mcusoldamount = null;
    target.mNewBalance = null;
    target.mBalance = null;
  }
}
