/*
 * Binds a Partialmngpkgconfirmationdialog to views found by id under a given root, and clears them
 * on demand. The constructor assigns twenty typed view references to the dialog. Several ids that
 * sibling dialogs store under other names are held here as mtotalamount, mAmountlayout,
 * mOldbalancelay, mtotallayout, mtotalextraamount, mCurrentbalance and mOldExcessamount. unbind
 * nulls each of those fields and its own target, and a repeated unbind throws.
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
 * Implements Unbinder so the dialog can keep this object and call unbind to release its views.
 */
public class Partialmngpkgconfirmationdialog_ViewBinding implements Unbinder {
  /**
   * The target is assigned by the constructor and nulled by unbind; once it is null, any further
   * unbind is rejected.
   */
  private Partialmngpkgconfirmationdialog target;

  /**
   * Each lookup below requires the id to exist under view with the requested widget class.
   * Otherwise the library throws IllegalStateException with the quoted field text, and the lines
   * after it do not run.
   */
  public Partialmngpkgconfirmationdialog_ViewBinding(Partialmngpkgconfirmationdialog target,
      View view) {
    this.target = target;

    target.mpartyes = Utils.findRequiredViewAsType(view, R.id.part_yes, "field 'mpartyes'", Button.class);
    target.statuscondition = Utils.findRequiredViewAsType(view, R.id.status_condition, "field 'statuscondition'", TextView.class);
    target.collectedamount = Utils.findRequiredViewAsType(view, R.id.partial_Recharge_Amount, "field 'collectedamount'", TextView.class);
    target.mExcessamount = Utils.findRequiredViewAsType(view, R.id.excessamountvalue, "field 'mExcessamount'", TextView.class);
    // The mtotalvalue text is stored as mtotalamount, and the mtotalm layout is stored as
    // mtotallayout.
    target.mtotalamount = Utils.findRequiredViewAsType(view, R.id.mtotalvalue, "field 'mtotalamount'", TextView.class);
    target.mExcessBalance = Utils.findRequiredViewAsType(view, R.id.previous_balance, "field 'mExcessBalance'", LinearLayout.class);
    target.mAmountlayout = Utils.findRequiredViewAsType(view, R.id.dueamount, "field 'mAmountlayout'", LinearLayout.class);
    target.mOldbalancelay = Utils.findRequiredViewAsType(view, R.id.moldbalav, "field 'mOldbalancelay'", LinearLayout.class);
    target.mtotallayout = Utils.findRequiredViewAsType(view, R.id.mtotalm, "field 'mtotallayout'", LinearLayout.class);
    target.confimationtext = Utils.findRequiredViewAsType(view, R.id.ll_amount, "field 'confimationtext'", LinearLayout.class);
    target.collectedamountLay = Utils.findRequiredViewAsType(view, R.id.collected_amount, "field 'collectedamountLay'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(view, R.id.part_no, "field 'mCancel'", Button.class);
    target.mDueamount = Utils.findRequiredViewAsType(view, R.id.dueamountvalue, "field 'mDueamount'", TextView.class);
    target.mOldbalance = Utils.findRequiredViewAsType(view, R.id.oldbalancevalue, "field 'mOldbalance'", TextView.class);
    // The mnewextraamount text, used as mnewExtraamount by other dialogs, is kept here as
    // mtotalextraamount.
    target.mtotalextraamount = Utils.findRequiredViewAsType(view, R.id.mnewextraamount, "field 'mtotalextraamount'", TextView.class);
    target.mNewExcessamount = Utils.findRequiredViewAsType(view, R.id.newExcesslay, "field 'mNewExcessamount'", LinearLayout.class);
    target.mCurrentbalance = Utils.findRequiredViewAsType(view, R.id.current_balance_Amount, "field 'mCurrentbalance'", TextView.class);
    target.currentbalancelayout = Utils.findRequiredViewAsType(view, R.id.cur_bln_amount, "field 'currentbalancelayout'", LinearLayout.class);
    // The oldExcesslay id is a LinearLayout, stored under the name mOldExcessamount.
    target.mOldExcessamount = Utils.findRequiredViewAsType(view, R.id.oldExcesslay, "field 'mOldExcessamount'", LinearLayout.class);
    target.mOldextraamount = Utils.findRequiredViewAsType(view, R.id.mOldextraamount, "field 'mOldextraamount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the method null this.target and still release each view
    // through the local.
    Partialmngpkgconfirmationdialog target = this.target;
    // This protects against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared here, so later reads of these fields on the
    // dialog return null.
    target.mpartyes = null;
    target.statuscondition = null;
    target.collectedamount = null;
    target.mExcessamount = null;
    target.mtotalamount = null;
    target.mExcessBalance = null;
    target.mAmountlayout = null;
    target.mOldbalancelay = null;
    target.mtotallayout = null;
    target.confimationtext = null;
    target.collectedamountLay = null;
    target.mCancel = null;
    target.mDueamount = null;
    target.mOldbalance = null;
    target.mtotalextraamount = null;
    target.mNewExcessamount = null;
    target.mCurrentbalance = null;
    target.currentbalancelayout = null;
    target.mOldExcessamount = null;
    target.mOldextraamount = null;
  }
}
