/*
 * Binds PartialChangeBaseDialog's view fields to the layout passed as source and clears them
 * again. The constructor resolves each id with Utils.findRequiredViewAsType, which requires the
 * view to exist with the stated type, and assigns it to the named field of the target. unbind
 * nulls those fields and the target reference, so it can run only once per binding.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PartialChangeBaseDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PartialChangeBaseDialog target;

  public PartialChangeBaseDialog_ViewBinding(PartialChangeBaseDialog target, View source) {
    this.target = target;

    // Several fields sit on ids with other names, for example mExcessBalance on previous_balance,
    // confimationtext on ll_amount and moBalance on moldbalav; layout edits must keep these ids
    // and their view types.
    target.mpartyes = Utils.findRequiredViewAsType(source, R.id.part_yes, "field 'mpartyes'", Button.class);
    target.mnewExtraamount = Utils.findRequiredViewAsType(source, R.id.mnewextraamount, "field 'mnewExtraamount'", TextView.class);
    target.mNewExcessamount = Utils.findRequiredViewAsType(source, R.id.newExcesslay, "field 'mNewExcessamount'", LinearLayout.class);
    target.mcurrentbalance = Utils.findRequiredViewAsType(source, R.id.current_balance_Amount, "field 'mcurrentbalance'", TextView.class);
    target.currentbalancelayout = Utils.findRequiredViewAsType(source, R.id.cur_bln_amount, "field 'currentbalancelayout'", LinearLayout.class);
    target.OldExcessLay = Utils.findRequiredViewAsType(source, R.id.oldExcesslay, "field 'OldExcessLay'", LinearLayout.class);
    target.mOldextraamount = Utils.findRequiredViewAsType(source, R.id.mOldextraamount, "field 'mOldextraamount'", TextView.class);
    target.statuscondition = Utils.findRequiredViewAsType(source, R.id.changebase_status_condition, "field 'statuscondition'", TextView.class);
    // PaidEditDialog binds the same id as an EditText; only TextView is required here, and an
    // EditText also satisfies that check.
    target.menteramount = Utils.findRequiredViewAsType(source, R.id.partial_Recharge_Amount, "field 'menteramount'", TextView.class);
    target.mExcessamount = Utils.findRequiredViewAsType(source, R.id.excessamountvalue, "field 'mExcessamount'", TextView.class);
    target.mTotalvalue = Utils.findRequiredViewAsType(source, R.id.mtotalvalue, "field 'mTotalvalue'", TextView.class);
    target.mExcessBalance = Utils.findRequiredViewAsType(source, R.id.previous_balance, "field 'mExcessBalance'", LinearLayout.class);
    target.mdamount = Utils.findRequiredViewAsType(source, R.id.dueamount, "field 'mdamount'", LinearLayout.class);
    target.mcollectedamountlay = Utils.findRequiredViewAsType(source, R.id.collected_amount, "field 'mcollectedamountlay'", LinearLayout.class);
    target.moBalance = Utils.findRequiredViewAsType(source, R.id.moldbalav, "field 'moBalance'", LinearLayout.class);
    target.mtotalbalance = Utils.findRequiredViewAsType(source, R.id.mtotalm, "field 'mtotalbalance'", LinearLayout.class);
    target.confimationtext = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'confimationtext'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.part_no, "field 'mCancel'", Button.class);
    target.mDueamount = Utils.findRequiredViewAsType(source, R.id.dueamountvalue, "field 'mDueamount'", TextView.class);
    target.mOldbalance = Utils.findRequiredViewAsType(source, R.id.oldbalancevalue, "field 'mOldbalance'", TextView.class);
  }

  @Override
  public void unbind() {
    PartialChangeBaseDialog target = this.target;
    // Calling unbind twice throws IllegalStateException because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 20 fields bound in the constructor, so the dialog no longer references views
    // of the discarded layout.
    target.mpartyes = null;
    target.mnewExtraamount = null;
    target.mNewExcessamount = null;
    target.mcurrentbalance = null;
    target.currentbalancelayout = null;
    target.OldExcessLay = null;
    target.mOldextraamount = null;
    target.statuscondition = null;
    target.menteramount = null;
    target.mExcessamount = null;
    target.mTotalvalue = null;
    target.mExcessBalance = null;
    target.mdamount = null;
    target.mcollectedamountlay = null;
    target.moBalance = null;
    target.mtotalbalance = null;
    target.confimationtext = null;
    target.mCancel = null;
    target.mDueamount = null;
    target.mOldbalance = null;
  }
}
