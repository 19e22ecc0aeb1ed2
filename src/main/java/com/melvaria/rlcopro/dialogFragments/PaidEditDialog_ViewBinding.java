/*
 * Connects PaidEditDialog's view fields to an inflated layout and releases them again. The
 * constructor looks up each view by id in the source view with Utils.findRequiredViewAsType, which
 * checks that the view exists and has the given type, and stores it in the matching field of the
 * target. unbind clears the same fields and drops the target reference, so each binding can be
 * cleared once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PaidEditDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PaidEditDialog target;

  public PaidEditDialog_ViewBinding(PaidEditDialog target, View source) {
    this.target = target;

    // Field names and ids differ in places, for example oldcurrentbalance on olddec and
    // mentercancelbtn on enter_panel, so layout edits must keep these ids and view types.
    target.mpartialamount = Utils.findRequiredViewAsType(source, R.id.partial_Recharge_Amount, "field 'mpartialamount'", EditText.class);
    target.EditProgress = Utils.findRequiredViewAsType(source, R.id.edit_progress_bar, "field 'EditProgress'", ProgressBar.class);
    target.mdueamountvalue = Utils.findRequiredViewAsType(source, R.id.dueamountvalue, "field 'mdueamountvalue'", TextView.class);
    target.mEditStatusCondition = Utils.findRequiredViewAsType(source, R.id.edit_status_condition, "field 'mEditStatusCondition'", TextView.class);
    target.mentercancelbtn = Utils.findRequiredViewAsType(source, R.id.enter_panel, "field 'mentercancelbtn'", LinearLayout.class);
    target.munpaidlayout = Utils.findRequiredViewAsType(source, R.id.dueamount_layout, "field 'munpaidlayout'", LinearLayout.class);
    target.moldbalamt = Utils.findRequiredViewAsType(source, R.id.olddecbalanceamt, "field 'moldbalamt'", TextView.class);
    target.oldcurrentbalance = Utils.findRequiredViewAsType(source, R.id.olddec, "field 'oldcurrentbalance'", LinearLayout.class);
    target.mexcessamountlayout = Utils.findRequiredViewAsType(source, R.id.excess_amountlayout, "field 'mexcessamountlayout'", LinearLayout.class);
    target.moldbalanceamountlayout = Utils.findRequiredViewAsType(source, R.id.moldbalayout, "field 'moldbalanceamountlayout'", LinearLayout.class);
    target.mFinalok_cancellayout = Utils.findRequiredViewAsType(source, R.id.finalok_cancel, "field 'mFinalok_cancellayout'", LinearLayout.class);
    target.menterlayout = Utils.findRequiredViewAsType(source, R.id.ll_partial, "field 'menterlayout'", LinearLayout.class);
    target.excessamountvalue = Utils.findRequiredViewAsType(source, R.id.excessamountvalue, "field 'excessamountvalue'", TextView.class);
    target.moldbalance = Utils.findRequiredViewAsType(source, R.id.oldbalancevalue, "field 'moldbalance'", TextView.class);
    target.mpartcancel = Utils.findRequiredViewAsType(source, R.id.spart_no, "field 'mpartcancel'", Button.class);
    target.mpartyes = Utils.findRequiredViewAsType(source, R.id.spart_yes, "field 'mpartyes'", Button.class);
    target.menterok = Utils.findRequiredViewAsType(source, R.id.enter_yes, "field 'menterok'", Button.class);
    target.menterno = Utils.findRequiredViewAsType(source, R.id.enter_no, "field 'menterno'", Button.class);
  }

  @Override
  public void unbind() {
    PaidEditDialog target = this.target;
    // A second call throws because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 18 fields bound in the constructor, so the dialog no longer references views
    // of the discarded layout.
    target.mpartialamount = null;
    target.EditProgress = null;
    target.mdueamountvalue = null;
    target.mEditStatusCondition = null;
    target.mentercancelbtn = null;
    target.munpaidlayout = null;
    target.moldbalamt = null;
    target.oldcurrentbalance = null;
    target.mexcessamountlayout = null;
    target.moldbalanceamountlayout = null;
    target.mFinalok_cancellayout = null;
    target.menterlayout = null;
    target.excessamountvalue = null;
    target.moldbalance = null;
    target.mpartcancel = null;
    target.mpartyes = null;
    target.menterok = null;
    target.menterno = null;
  }
}
