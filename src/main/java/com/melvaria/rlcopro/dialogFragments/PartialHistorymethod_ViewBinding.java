/*
 * Connects a PartialHistorymethod object to the views of an inflated layout, and later disconnects
 * it. The constructor looks up twenty views by resource id and stores each one in a field of the
 * target as a Button, TextView or LinearLayout. unbind sets the same twenty fields back to null
 * and drops the target reference. The only state the binding keeps is its target field, so the
 * expected order is one construction followed by at most one unbind call.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

/**
 * Implements the ButterKnife Unbinder contract, so the owner can keep this object and release the
 * views later through unbind.
 */
public class PartialHistorymethod_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind and null afterwards; that null is
   * what marks the binding as cleared.
   */
  private PartialHistorymethod target;

  /**
   * Each lookup is required. If view has no child with the id, or the child is not of the
   * requested class, the library throws an IllegalStateException that quotes the field text.
   * Fields earlier in the list stay assigned and later ones are never set.
   */
  public PartialHistorymethod_ViewBinding(PartialHistorymethod target, View view) {
    this.target = target;

    target.mpartyes = Utils.findRequiredViewAsType(view, R.id.part_yes, "field 'mpartyes'", Button.class);
    target.mnewExtraamount = Utils.findRequiredViewAsType(view, R.id.mnewextraamount, "field 'mnewExtraamount'", TextView.class);
    target.mNewExcessamount = Utils.findRequiredViewAsType(view, R.id.newExcesslay, "field 'mNewExcessamount'", LinearLayout.class);
    target.mcurrentbalance = Utils.findRequiredViewAsType(view, R.id.current_balance_Amount, "field 'mcurrentbalance'", TextView.class);
    target.currentbalancelayout = Utils.findRequiredViewAsType(view, R.id.cur_bln_amount, "field 'currentbalancelayout'", LinearLayout.class);
    target.OldExcessLay = Utils.findRequiredViewAsType(view, R.id.oldExcesslay, "field 'OldExcessLay'", LinearLayout.class);
    target.mOldextraamount = Utils.findRequiredViewAsType(view, R.id.mOldextraamount, "field 'mOldextraamount'", TextView.class);
    target.mExcessamount = Utils.findRequiredViewAsType(view, R.id.excessamountvalue, "field 'mExcessamount'", TextView.class);
    target.mTotalvalue = Utils.findRequiredViewAsType(view, R.id.mtotalvalue, "field 'mTotalvalue'", TextView.class);
    // In this class the status text comes from his_status_condition, while the other dialogs in
    // this package read their status from other ids.
    target.statuscondition = Utils.findRequiredViewAsType(view, R.id.his_status_condition, "field 'statuscondition'", TextView.class);
    target.mExcessBalance = Utils.findRequiredViewAsType(view, R.id.previous_balance, "field 'mExcessBalance'", LinearLayout.class);
    target.mdamount = Utils.findRequiredViewAsType(view, R.id.dueamount, "field 'mdamount'", LinearLayout.class);
    target.moBalance = Utils.findRequiredViewAsType(view, R.id.moldbalav, "field 'moBalance'", LinearLayout.class);
    // Here the partial_Recharge_Amount text view is stored as mcollectedamount; the payment dialog
    // stores the same id as menteramount.
    target.mcollectedamount = Utils.findRequiredViewAsType(view, R.id.partial_Recharge_Amount, "field 'mcollectedamount'", TextView.class);
    target.mtotalbalance = Utils.findRequiredViewAsType(view, R.id.mtotalm, "field 'mtotalbalance'", LinearLayout.class);
    target.mEnteramountlayout = Utils.findRequiredViewAsType(view, R.id.collected_amount, "field 'mEnteramountlayout'", LinearLayout.class);
    target.confimationtext = Utils.findRequiredViewAsType(view, R.id.ll_amount, "field 'confimationtext'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(view, R.id.part_no, "field 'mCancel'", Button.class);
    target.mDueamount = Utils.findRequiredViewAsType(view, R.id.dueamountvalue, "field 'mDueamount'", TextView.class);
    target.mOldbalance = Utils.findRequiredViewAsType(view, R.id.oldbalancevalue, "field 'mOldbalance'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method clear this.target before the field writes, yet
    // still reach the views through the local.
    PartialHistorymethod target = this.target;
    // A second unbind call fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every view field that the constructor filled holds null, so code that
    // reads one of them must expect null.
    target.mpartyes = null;
    target.mnewExtraamount = null;
    target.mNewExcessamount = null;
    target.mcurrentbalance = null;
    target.currentbalancelayout = null;
    target.OldExcessLay = null;
    target.mOldextraamount = null;
    target.mExcessamount = null;
    target.mTotalvalue = null;
    target.statuscondition = null;
    target.mExcessBalance = null;
    target.mdamount = null;
    target.moBalance = null;
    target.mcollectedamount = null;
    target.mtotalbalance = null;
    target.mEnteramountlayout = null;
    target.confimationtext = null;
    target.mCancel = null;
    target.mDueamount = null;
    target.mOldbalance = null;
  }
}
