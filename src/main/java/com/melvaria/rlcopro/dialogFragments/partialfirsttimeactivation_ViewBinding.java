/*
 * Binds twenty views from an inflated layout into fields of a partialfirsttimeactivation object,
 * then clears them again. The constructor looks up each view by id in the given source view and
 * casts it to the field's type. unbind sets every one of those fields back to null and marks this
 * binding as spent. A second unbind call throws instead of silently doing nothing.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class partialfirsttimeactivation_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same object; once it is null, the bindings count as cleared.
   */
  private partialfirsttimeactivation target;

  /**
   * Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of the
   * requested class, so a layout lacking any of these twenty ids fails here. The quoted text names
   * the field in that error message.
   */
  public partialfirsttimeactivation_ViewBinding(partialfirsttimeactivation target, View source) {
    this.target = target;

    target.statuscondition = Utils.findRequiredViewAsType(source, R.id.status_condition, "field 'statuscondition'", TextView.class);
    target.collectedamount = Utils.findRequiredViewAsType(source, R.id.partial_Recharge_Amount, "field 'collectedamount'", TextView.class);
    target.mcollectedamountlay = Utils.findRequiredViewAsType(source, R.id.collected_amount, "field 'mcollectedamountlay'", LinearLayout.class);
    target.mnewExtraamount = Utils.findRequiredViewAsType(source, R.id.mnewextraamount, "field 'mnewExtraamount'", TextView.class);
    target.mNewExcessamount = Utils.findRequiredViewAsType(source, R.id.newExcesslay, "field 'mNewExcessamount'", LinearLayout.class);
    target.mcurrentbalance = Utils.findRequiredViewAsType(source, R.id.current_balance_Amount, "field 'mcurrentbalance'", TextView.class);
    target.currentbalancelayout = Utils.findRequiredViewAsType(source, R.id.cur_bln_amount, "field 'currentbalancelayout'", LinearLayout.class);
    target.OldExcessLay = Utils.findRequiredViewAsType(source, R.id.oldExcesslay, "field 'OldExcessLay'", LinearLayout.class);
    target.mOldextraamount = Utils.findRequiredViewAsType(source, R.id.mOldextraamount, "field 'mOldextraamount'", TextView.class);
    target.mpartyes = Utils.findRequiredViewAsType(source, R.id.part_yes, "field 'mpartyes'", Button.class);
    target.mExcessamount = Utils.findRequiredViewAsType(source, R.id.excessamountvalue, "field 'mExcessamount'", TextView.class);
    target.mTotalvalue = Utils.findRequiredViewAsType(source, R.id.mtotalvalue, "field 'mTotalvalue'", TextView.class);
    target.mExcessBalance = Utils.findRequiredViewAsType(source, R.id.previous_balance, "field 'mExcessBalance'", LinearLayout.class);
    target.mdamount = Utils.findRequiredViewAsType(source, R.id.dueamount, "field 'mdamount'", LinearLayout.class);
    target.moBalance = Utils.findRequiredViewAsType(source, R.id.moldbalav, "field 'moBalance'", LinearLayout.class);
    target.mtotalbalance = Utils.findRequiredViewAsType(source, R.id.mtotalm, "field 'mtotalbalance'", LinearLayout.class);
    target.confimationtext = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'confimationtext'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.part_no, "field 'mCancel'", Button.class);
    target.mDueamount = Utils.findRequiredViewAsType(source, R.id.dueamountvalue, "field 'mDueamount'", TextView.class);
    target.mOldbalance = Utils.findRequiredViewAsType(source, R.id.oldbalancevalue, "field 'mOldbalance'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared, so
    // any later unbind hits the null check and throws IllegalStateException.
    partialfirsttimeactivation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the host's references to views of a layout that is going away, so
    // they are not kept reachable through these fields.
    target.statuscondition = null;
    target.collectedamount = null;
    target.mcollectedamountlay = null;
    target.mnewExtraamount = null;
    target.mNewExcessamount = null;
    target.mcurrentbalance = null;
    target.currentbalancelayout = null;
    target.OldExcessLay = null;
    target.mOldextraamount = null;
    target.mpartyes = null;
    target.mExcessamount = null;
    target.mTotalvalue = null;
    target.mExcessBalance = null;
    target.mdamount = null;
    target.moBalance = null;
    target.mtotalbalance = null;
    target.confimationtext = null;
    target.mCancel = null;
    target.mDueamount = null;
    target.mOldbalance = null;
  }
}
