/*
 * Connects the twenty view fields of `partialactivateDialog` to an inflated layout, under
 * ButterKnife's `Unbinder` contract. The constructor looks up nine text views, nine `LinearLayout`
 * containers and two buttons by id and assigns each to its field on `target`. `unbind` then nulls
 * every one of those fields and forgets the target, so a binding instance is single-use and a
 * second `unbind` throws.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class partialactivateDialog_ViewBinding implements Unbinder {
  private partialactivateDialog target;

  public partialactivateDialog_ViewBinding(partialactivateDialog target, View source) {
    this.target = target;

    // Field names and view ids don't follow one pattern (`statuscondition` ↔ `status_condition`,
    // `mCancel` ↔ `part_no`). When renaming, both this line and the `unbind` line must change
    // together.
    target.statuscondition = Utils.findRequiredViewAsType(source, R.id.status_condition, "field 'statuscondition'", TextView.class);
    target.mcollectedamountlay = Utils.findRequiredViewAsType(source, R.id.collected_amount, "field 'mcollectedamountlay'", LinearLayout.class);
    target.collectedamount = Utils.findRequiredViewAsType(source, R.id.partial_Recharge_Amount, "field 'collectedamount'", TextView.class);
    target.mpartyes = Utils.findRequiredViewAsType(source, R.id.part_yes, "field 'mpartyes'", Button.class);
    target.mnewExtraamount = Utils.findRequiredViewAsType(source, R.id.mnewextraamount, "field 'mnewExtraamount'", TextView.class);
    // Several fields here are containers, not text: `mNewExcessamount`, `mdamount`, `moBalance`,
    // `mtotalbalance` and `confimationtext` are bound as `LinearLayout`. The layout's view at each
    // id must have that class or the lookup throws.
    target.mNewExcessamount = Utils.findRequiredViewAsType(source, R.id.newExcesslay, "field 'mNewExcessamount'", LinearLayout.class);
    target.mcurrentbalance = Utils.findRequiredViewAsType(source, R.id.current_balance_Amount, "field 'mcurrentbalance'", TextView.class);
    target.currentbalancelayout = Utils.findRequiredViewAsType(source, R.id.cur_bln_amount, "field 'currentbalancelayout'", LinearLayout.class);
    target.OldExcessLay = Utils.findRequiredViewAsType(source, R.id.oldExcesslay, "field 'OldExcessLay'", LinearLayout.class);
    target.mOldextraamount = Utils.findRequiredViewAsType(source, R.id.mOldextraamount, "field 'mOldextraamount'", TextView.class);
    target.mExcessamount = Utils.findRequiredViewAsType(source, R.id.excessamountvalue, "field 'mExcessamount'", TextView.class);
    target.mTotalvalue = Utils.findRequiredViewAsType(source, R.id.mtotalvalue, "field 'mTotalvalue'", TextView.class);
    target.mExcessBalance = Utils.findRequiredViewAsType(source, R.id.previous_balance, "field 'mExcessBalance'", LinearLayout.class);
    target.mdamount = Utils.findRequiredViewAsType(source, R.id.dueamount, "field 'mdamount'", LinearLayout.class);
    target.moBalance = Utils.findRequiredViewAsType(source, R.id.moldbalav, "field 'moBalance'", LinearLayout.class);
    target.mtotalbalance = Utils.findRequiredViewAsType(source, R.id.mtotalm, "field 'mtotalbalance'", LinearLayout.class);
    target.confimationtext = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'confimationtext'", LinearLayout.class);
    // `mCancel` and `mpartyes` are the only two buttons; everything else is a text view or a
    // layout.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.part_no, "field 'mCancel'", Button.class);
    target.mDueamount = Utils.findRequiredViewAsType(source, R.id.dueamountvalue, "field 'mDueamount'", TextView.class);
    target.mOldbalance = Utils.findRequiredViewAsType(source, R.id.oldbalancevalue, "field 'mOldbalance'", TextView.class);
  }

  @Override
  public void unbind() {
    partialactivateDialog target = this.target;
    // Guards against double unbinding: after the first call the target is null and this throws
    // `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the twenty fields set in the constructor; a field added there without a
    // matching line here would keep its view after unbinding.
    target.statuscondition = null;
    target.mcollectedamountlay = null;
    target.collectedamount = null;
    target.mpartyes = null;
    target.mnewExtraamount = null;
    target.mNewExcessamount = null;
    target.mcurrentbalance = null;
    target.currentbalancelayout = null;
    target.OldExcessLay = null;
    target.mOldextraamount = null;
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
