/*
 * Binds a PartialaddonDialog to the views of its layout, and releases them when asked. The
 * constructor searches the given root for twenty ids and writes each typed result into a dialog
 * field. unbind nulls those fields and its own target reference. Most ids here carry an ad_
 * prefix. The status text, both extra-amount texts, the current balance text and its layout,
 * however, use the same unprefixed ids as the other partial dialogs.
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
 * Implementing Unbinder lets the dialog's owner release all bound views with one unbind call.
 */
public class PartialaddonDialog_ViewBinding implements Unbinder {
  /**
   * The target is set once in the constructor and cleared by the first unbind; its nullness is how
   * a repeat call is detected.
   */
  private PartialaddonDialog target;

  /**
   * The lookups run in the order written. The first id that is missing or of the wrong class makes
   * the library throw IllegalStateException with the quoted field text, and leaves the fields
   * after it unset.
   */
  public PartialaddonDialog_ViewBinding(PartialaddonDialog target, View view) {
    this.target = target;

    // The status text view comes from plain status_condition rather than an ad_-prefixed id.
    target.statuscondition = Utils.findRequiredViewAsType(view, R.id.status_condition, "field 'statuscondition'", TextView.class);
    target.mnewExtraamount = Utils.findRequiredViewAsType(view, R.id.mnewextraamount, "field 'mnewExtraamount'", TextView.class);
    // The excess layouts use ad_newExcesslay and ad_oldExcesslay, while the text views inside them
    // keep the shared unprefixed ids.
    target.mNewExcessamount = Utils.findRequiredViewAsType(view, R.id.ad_newExcesslay, "field 'mNewExcessamount'", LinearLayout.class);
    target.mcurrentbalance = Utils.findRequiredViewAsType(view, R.id.current_balance_Amount, "field 'mcurrentbalance'", TextView.class);
    target.currentbalancelayout = Utils.findRequiredViewAsType(view, R.id.cur_bln_amount, "field 'currentbalancelayout'", LinearLayout.class);
    target.OldExcessLay = Utils.findRequiredViewAsType(view, R.id.ad_oldExcesslay, "field 'OldExcessLay'", LinearLayout.class);
    target.mOldextraamount = Utils.findRequiredViewAsType(view, R.id.mOldextraamount, "field 'mOldextraamount'", TextView.class);
    target.mpartyes = Utils.findRequiredViewAsType(view, R.id.ad_part_yes, "field 'mpartyes'", Button.class);
    target.menteramount = Utils.findRequiredViewAsType(view, R.id.ad_partial_Recharge_Amount, "field 'menteramount'", TextView.class);
    target.mExcessamount = Utils.findRequiredViewAsType(view, R.id.ad_excessamountvalue, "field 'mExcessamount'", TextView.class);
    target.mTotalvalue = Utils.findRequiredViewAsType(view, R.id.ad_mtotalvalue, "field 'mTotalvalue'", TextView.class);
    target.mExcessBalance = Utils.findRequiredViewAsType(view, R.id.ad_previous_balance, "field 'mExcessBalance'", LinearLayout.class);
    target.mdamount = Utils.findRequiredViewAsType(view, R.id.ad_dueamount, "field 'mdamount'", LinearLayout.class);
    target.mcollectedamountlay = Utils.findRequiredViewAsType(view, R.id.ad_collected_amount, "field 'mcollectedamountlay'", LinearLayout.class);
    target.moBalance = Utils.findRequiredViewAsType(view, R.id.ad_moldbalav, "field 'moBalance'", LinearLayout.class);
    target.mtotalbalance = Utils.findRequiredViewAsType(view, R.id.ad_mtotalm, "field 'mtotalbalance'", LinearLayout.class);
    target.confimationtext = Utils.findRequiredViewAsType(view, R.id.ad_ll_amount, "field 'confimationtext'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(view, R.id.ad_part_no, "field 'mCancel'", Button.class);
    // The ad_dueamountvalue text is stored as mcur_packageamount, not mDueamount as in the sibling
    // dialogs.
    target.mcur_packageamount = Utils.findRequiredViewAsType(view, R.id.ad_dueamountvalue, "field 'mcur_packageamount'", TextView.class);
    target.mOldbalance = Utils.findRequiredViewAsType(view, R.id.ad_oldbalancevalue, "field 'mOldbalance'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the views reachable after this.target is cleared on the next lines.
    PartialaddonDialog target = this.target;
    // An unbind on an already cleared binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These twenty assignments mirror the constructor one for one, so after unbind every bound
    // field of the dialog reads null.
    target.statuscondition = null;
    target.mnewExtraamount = null;
    target.mNewExcessamount = null;
    target.mcurrentbalance = null;
    target.currentbalancelayout = null;
    target.OldExcessLay = null;
    target.mOldextraamount = null;
    target.mpartyes = null;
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
    target.mcur_packageamount = null;
    target.mOldbalance = null;
  }
}
