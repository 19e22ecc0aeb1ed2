/*
 * Binds the alacarte recharge details dialog to its layout. The constructor looks up twenty-three
 * views by resource id and assigns them to the dialog's fields, and unbind releases them by
 * nulling each field. Lookups that name a widget class also check and cast the type, while two
 * accept any View. The fields are valid only from construction until unbind, and unbind works only
 * once.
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

public class AlacarteRechargeDetailsDialog_ViewBinding implements Unbinder {
  private AlacarteRechargeDetailsDialog target;

  public AlacarteRechargeDetailsDialog_ViewBinding(AlacarteRechargeDetailsDialog target,
      View source) {
    // Lookups run top to bottom. The first id missing from source, or bound to another widget
    // type, throws IllegalStateException with the field name, and the fields after it stay unset.
    this.target = target;

    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_smartcarda, "field 'mSmartcard'", TextView.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_subacribernamea, "field 'mSubscriberName'", TextView.class);
    // The totaldue and mCustomerbalance ids and their plain View companions, plus
    // customer_balance, current_due, tv_new, Tv_currrent, Tv_cusamount, table_layout_manage and
    // Tv_amount, are the same ids the add-on recharge dialog binds. Renaming any of them breaks
    // both bindings.
    target.totalduelay = Utils.findRequiredViewAsType(source, R.id.totaldue, "field 'totalduelay'", LinearLayout.class);
    target.mCustomerbalancelay = Utils.findRequiredViewAsType(source, R.id.mCustomerbalance, "field 'mCustomerbalancelay'", LinearLayout.class);
    // findRequiredView skips the cast, so these ids may point at any view class.
    target.total_dueview = Utils.findRequiredView(source, R.id.totaldueview, "field 'total_dueview'");
    target.mCus_tomerbalanceview = Utils.findRequiredView(source, R.id.mCustomerbalanceview, "field 'mCus_tomerbalanceview'");
    target.mOldexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_oldexpirydatea, "field 'mOldexpiryDate'", TextView.class);
    // Here customer_balance is stored in mcusoldamount, while the add-on dialog stores the same id
    // in mCusbalance.
    target.mcusoldamount = Utils.findRequiredViewAsType(source, R.id.customer_balance, "field 'mcusoldamount'", TextView.class);
    target.mcurrentdue = Utils.findRequiredViewAsType(source, R.id.current_due, "field 'mcurrentdue'", TextView.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_newexpirydatea, "field 'mNewexpiryDate'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_recharge_noa, "field 'mCancel'", Button.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_updaterechargea, "field 'mRecharge'", Button.class);
    target.mRemainingDays = Utils.findRequiredViewAsType(source, R.id.Tv_NewRemaingDaysa, "field 'mRemainingDays'", TextView.class);
    target.mConfirmationText = Utils.findRequiredViewAsType(source, R.id.Tv_Confirmation_Texta, "field 'mConfirmationText'", TextView.class);
    target.mdprog = Utils.findRequiredViewAsType(source, R.id.Pb_Resume_Progressbars, "field 'mdprog'", ProgressBar.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.al_enteredittextlay, "field 'editlayout'", LinearLayout.class);
    target.mdirectRecharge = Utils.findRequiredViewAsType(source, R.id.al_Btn_direct_updates, "field 'mdirectRecharge'", Button.class);
    target.menteringamount = Utils.findRequiredViewAsType(source, R.id.entering_amount, "field 'menteringamount'", EditText.class);
    target.mNewbalance = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mNewbalance'", TextView.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.Tv_currrent, "field 'mCurrent'", TextView.class);
    target.mcustomerAMount = Utils.findRequiredViewAsType(source, R.id.Tv_cusamount, "field 'mcustomerAMount'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_manage, "field 'mTableLayout'", TableLayout.class);
    target.mRechargeAmount = Utils.findRequiredViewAsType(source, R.id.Tv_amount, "field 'mRechargeAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    AlacarteRechargeDetailsDialog target = this.target;
    // this.target is nulled before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every field bound above reads null, so dialog code that runs later must not
    // dereference them.
    target.mSmartcard = null;
    target.mSubscriberName = null;
    target.totalduelay = null;
    target.mCustomerbalancelay = null;
    target.total_dueview = null;
    target.mCus_tomerbalanceview = null;
    target.mOldexpiryDate = null;
    target.mcusoldamount = null;
    target.mcurrentdue = null;
    target.mNewexpiryDate = null;
    target.mCancel = null;
    target.mRecharge = null;
    target.mRemainingDays = null;
    target.mConfirmationText = null;
    target.mdprog = null;
    target.editlayout = null;
    target.mdirectRecharge = null;
    target.menteringamount = null;
    target.mNewbalance = null;
    target.mCurrent = null;
    target.mcustomerAMount = null;
    target.mTableLayout = null;
    target.mRechargeAmount = null;
  }
}
