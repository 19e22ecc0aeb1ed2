/*
 * Binds twenty-three view fields of a ManagePackageRechargeConfirmationDialog to widgets in its
 * layout, and releases them again. The constructor looks up every field by resource id inside the
 * source view and assigns it straight into the dialog. unbind clears the same fields and marks the
 * binding as used up. The two calls must come in that order, and unbind may run only once.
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

public class ManagePackageRechargeConfirmationDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null value here is the single signal that the
   * bindings were already cleared.
   */
  private ManagePackageRechargeConfirmationDialog target;

  /**
   * Every lookup is required, so the library throws on the first id it cannot find in source. The
   * error text carries the quoted field name. Any layout inflated for this dialog must therefore
   * contain all the ids below.
   */
  public ManagePackageRechargeConfirmationDialog_ViewBinding(
      ManagePackageRechargeConfirmationDialog target, View source) {
    this.target = target;

    target.mSmartcard = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_smartcard, "field 'mSmartcard'", TextView.class);
    target.mSubscriberName = Utils.findRequiredViewAsType(source, R.id.Tv_manageRecharge_subacribername, "field 'mSubscriberName'", TextView.class);
    target.mcust_balancelay = Utils.findRequiredViewAsType(source, R.id.mCustomerbalance, "field 'mcust_balancelay'", LinearLayout.class);
    target.totaldue_lay = Utils.findRequiredViewAsType(source, R.id.totaldue, "field 'totaldue_lay'", LinearLayout.class);
    // Unlike the other lookups, these two return a plain View with no type cast. Any widget class
    // placed at these ids will satisfy them.
    target.mCustomer_balanceview = Utils.findRequiredView(source, R.id.mCustomerbalanceview, "field 'mCustomer_balanceview'");
    target.mtotaldueview = Utils.findRequiredView(source, R.id.totaldueview, "field 'mtotaldueview'");
    target.mcurrentdue = Utils.findRequiredViewAsType(source, R.id.current_due, "field 'mcurrentdue'", TextView.class);
    target.mEnteringamount = Utils.findRequiredViewAsType(source, R.id.entering_amount_mnghis, "field 'mEnteringamount'", EditText.class);
    target.mcusoldamount = Utils.findRequiredViewAsType(source, R.id.customer_balance, "field 'mcusoldamount'", TextView.class);
    target.mOldexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_oldexpirydate, "field 'mOldexpiryDate'", TextView.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_newexpirydate, "field 'mNewexpiryDate'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_recharge_no, "field 'mCancel'", Button.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_updaterecharge, "field 'mRecharge'", Button.class);
    // This id name is also bound by the local recharge confirmation binding. Each binding searches
    // only within its own source view, so the two lookups stay independent.
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_manage, "field 'mTableLayout'", TableLayout.class);
    target.mBalance = Utils.findRequiredViewAsType(source, R.id.Tv_balance, "field 'mBalance'", TextView.class);
    target.mTotalCustomerAmount = Utils.findRequiredViewAsType(source, R.id.Tv_customeramountvalue, "field 'mTotalCustomerAmount'", TextView.class);
    target.mConfirmationText = Utils.findRequiredViewAsType(source, R.id.Tv_Confirmation_Text, "field 'mConfirmationText'", TextView.class);
    target.mMsoPaid = Utils.findRequiredViewAsType(source, R.id.Tv_msopaid, "field 'mMsoPaid'", TextView.class);
    target.mNewBalance = Utils.findRequiredViewAsType(source, R.id.Tv_NewBalance, "field 'mNewBalance'", TextView.class);
    target.mOldlayout = Utils.findRequiredViewAsType(source, R.id.llolddate, "field 'mOldlayout'", LinearLayout.class);
    target.mdsprogress = Utils.findRequiredViewAsType(source, R.id.Pb_Resume_Progressbar, "field 'mdsprogress'", ProgressBar.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.mng_enteredittextlay, "field 'editlayout'", LinearLayout.class);
    target.mdirectRecharge = Utils.findRequiredViewAsType(source, R.id.mng_Btn_direct_updates, "field 'mdirectRecharge'", Button.class);
  }

  @Override
  public void unbind() {
    ManagePackageRechargeConfirmationDialog target = this.target;
    // A second unbind call stops here with a clear error instead of failing on a null target
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released. If anything below throws, the binding is
    // still left marked as cleared.
    this.target = null;

    // Nulling each field drops the dialog's references to the view hierarchy, so the views can be
    // released after teardown. Any field added to the constructor must also be cleared in this
    // list.
    target.mSmartcard = null;
    target.mSubscriberName = null;
    target.mcust_balancelay = null;
    target.totaldue_lay = null;
    target.mCustomer_balanceview = null;
    target.mtotaldueview = null;
    target.mcurrentdue = null;
    target.mEnteringamount = null;
    target.mcusoldamount = null;
    target.mOldexpiryDate = null;
    target.mNewexpiryDate = null;
    target.mCancel = null;
    target.mRecharge = null;
    target.mTableLayout = null;
    target.mBalance = null;
    target.mTotalCustomerAmount = null;
    target.mConfirmationText = null;
    target.mMsoPaid = null;
    target.mNewBalance = null;
    target.mOldlayout = null;
    target.mdsprogress = null;
    target.editlayout = null;
    target.mdirectRecharge = null;
  }
}
