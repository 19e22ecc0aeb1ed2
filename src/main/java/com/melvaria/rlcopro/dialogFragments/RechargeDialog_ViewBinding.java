/*
 * Connects RechargeDialog's annotated fields and click handlers to views in the inflated layout,
 * and undoes this in unbind. The constructor looks up each view by id, fails if a view is missing
 * or has the wrong type, and wires the two buttons to onCancel and onNewClicked. The button views
 * are kept in mCancelView and mNewView so unbind can remove their listeners after clearing the
 * target's fields.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class RechargeDialog_ViewBinding implements Unbinder {
  private RechargeDialog target;

  /**
   * These are kept only so unbind can detach the click listeners.
   */
  private View mCancelView;
  private View mNewView;

  public RechargeDialog_ViewBinding(final RechargeDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, findRequiredView throws, and the description string
    // names the field and method involved.
    view = Utils.findRequiredView(source, R.id.Btn_Rechage_Cancel, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.Btn_Rechage_Cancel, "field 'mCancelBtn'", Button.class);
    mCancelView = view;
    // The debouncing listener suppresses repeated clicks that arrive together, so one tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.Btn_Recharge_New, "field 'mNewBtn' and method 'onNewClicked'");
    target.mNewBtn = Utils.castView(view, R.id.Btn_Recharge_New, "field 'mNewBtn'", Button.class);
    mNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClicked();
      }
    });
    // Each of these lookups checks that the view exists and has the given class before assigning
    // it to the dialog's field.
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_Recharge_Progressbar, "field 'mProgressIndicator'", ProgressBar.class);
    target.mAmountEditText = Utils.findRequiredViewAsType(source, R.id.et_Recharge_Amount, "field 'mAmountEditText'", EditText.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.et_Remarks, "field 'mRemarks'", EditText.class);
    target.mOperatorNameTv = Utils.findRequiredViewAsType(source, R.id.Tv_Recharge_CustomerName, "field 'mOperatorNameTv'", TextView.class);
    target.mOperatorIdTv = Utils.findRequiredViewAsType(source, R.id.Tv_Recharge_OperatorID, "field 'mOperatorIdTv'", TextView.class);
    target.mmsolayout = Utils.findRequiredViewAsType(source, R.id.mmsolay, "field 'mmsolayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RechargeDialog target = this.target;
    // A second call to unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mNewBtn = null;
    target.mProgressIndicator = null;
    target.mAmountEditText = null;
    target.mRemarks = null;
    target.mOperatorNameTv = null;
    target.mOperatorIdTv = null;
    target.mmsolayout = null;

    // Removing the listeners stops the buttons from calling back into a dialog whose views have
    // been released.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mNewView.setOnClickListener(null);
    mNewView = null;
  }
}
