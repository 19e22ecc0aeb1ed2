/*
 * Connects a LocalRechargeConfirmation object to its layout, filling eleven of its view fields in
 * the constructor and clearing them in unbind. Each field is found by resource id inside the
 * source view given to the constructor. Calls must run in order: construct once, then unbind once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class LocalRechargeConfirmation_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind. Once unbind sets it to null, the binding counts as
   * cleared and a second unbind is rejected.
   */
  private LocalRechargeConfirmation target;

  /**
   * Each lookup searches source for the id and casts the result to the given class. If a view is
   * missing, the library throws, and the quoted field text in the message names which field
   * failed. So source must hold every id listed below.
   */
  public LocalRechargeConfirmation_ViewBinding(LocalRechargeConfirmation target, View source) {
    this.target = target;

    target.mOldexpiryDate = Utils.findRequiredViewAsType(source, R.id.lc_oldexpirydate, "field 'mOldexpiryDate'", TextView.class);
    target.mNewexpiryDate = Utils.findRequiredViewAsType(source, R.id.lc_newexpirydate, "field 'mNewexpiryDate'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_lc_cancel, "field 'mCancel'", Button.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.Btn_lc_recharge, "field 'mRecharge'", Button.class);
    target.mNewRemaingDays = Utils.findRequiredViewAsType(source, R.id.lc_NewRemaingDays, "field 'mNewRemaingDays'", TextView.class);
    target.mConfirmationText = Utils.findRequiredViewAsType(source, R.id.lc_Confirmation_Text, "field 'mConfirmationText'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_manage, "field 'mTableLayout'", TableLayout.class);
    target.mRechargeAmount = Utils.findRequiredViewAsType(source, R.id.mso_amount, "field 'mRechargeAmount'", TextView.class);
    target.mcustomerAMount = Utils.findRequiredViewAsType(source, R.id.lc_cusamount, "field 'mcustomerAMount'", TextView.class);
    target.mNewbalance = Utils.findRequiredViewAsType(source, R.id.lc_new, "field 'mNewbalance'", TextView.class);
    target.mCurrent = Utils.findRequiredViewAsType(source, R.id.lc_currrent, "field 'mCurrent'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalRechargeConfirmation target = this.target;
    // Copying the field to a local first lets this check catch a repeated unbind. Without it, a
    // second call would fail later with a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the target's references to the views, so it stops
    // holding the old view hierarchy once torn down.
    target.mOldexpiryDate = null;
    target.mNewexpiryDate = null;
    target.mCancel = null;
    target.mRecharge = null;
    target.mNewRemaingDays = null;
    target.mConfirmationText = null;
    target.mTableLayout = null;
    target.mRechargeAmount = null;
    target.mcustomerAMount = null;
    target.mNewbalance = null;
    target.mCurrent = null;
  }
}
