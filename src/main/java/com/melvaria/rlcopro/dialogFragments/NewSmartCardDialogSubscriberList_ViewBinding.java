/*
 * Connects the dialog's fields to views in the inflated layout and wires its two buttons to
 * onCancelClicked and onCreateClicked. The constructor looks up each view by id through Utils,
 * which fails if a required view is missing or has the wrong type. It keeps the two button views
 * so unbind can detach their listeners. unbind clears every field the constructor set and may run
 * only once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class NewSmartCardDialogSubscriberList_ViewBinding implements Unbinder {
  private NewSmartCardDialogSubscriberList target;

  /**
   * Kept only so unbind can remove the cancel button's listener.
   */
  private View view7f0a0024;

  /**
   * Kept only so unbind can remove the create button's listener.
   */
  private View view7f0a0023;

  public NewSmartCardDialogSubscriberList_ViewBinding(final NewSmartCardDialogSubscriberList target, View source) {
    this.target = target;

    View view;
    target.mCasTypeSpinner = Utils.findRequiredViewAsType(source, R.id.cas_type, "field 'mCasTypeSpinner'", Spinner.class);
    target.mSmartCardSpinner = Utils.findRequiredViewAsType(source, R.id.smartCard_spinner, "field 'mSmartCardSpinner'", SearchableSpinner.class);
    target.mBoxIdEt = Utils.findRequiredViewAsType(source, R.id.new_smartCard_box_id, "field 'mBoxIdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Btn_ReplaceSmartcard_Cancel, "field 'mCancel' and method 'onCancelClicked'");
    target.mCancel = Utils.castView(view, R.id.Btn_ReplaceSmartcard_Cancel, "field 'mCancel'", Button.class);
    view7f0a0024 = view;
    // DebouncingOnClickListener forwards clicks to doClick and suppresses rapid repeats, so a
    // quick double tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.Btn_ReplaceSmartCard_Create, "field 'mCreateBtn' and method 'onCreateClicked'");
    target.mCreateBtn = Utils.castView(view, R.id.Btn_ReplaceSmartCard_Create, "field 'mCreateBtn'", Button.class);
    view7f0a0023 = view;
    // Routes create taps through the same debouncing, so a double tap does not run onCreateClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.Pb_ReplaceSmartcard_ProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mlayout = Utils.findRequiredViewAsType(source, R.id.ll_NewCustomerLayout, "field 'mlayout'", LinearLayout.class);
    target.mselecttext = Utils.findRequiredViewAsType(source, R.id.Tv_NewSmartCard_SelectSmartCardTv, "field 'mselecttext'", TextView.class);
  }

  @Override
  public void unbind() {
    NewSmartCardDialogSubscriberList target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCasTypeSpinner = null;
    target.mSmartCardSpinner = null;
    target.mBoxIdEt = null;
    target.mCancel = null;
    target.mCreateBtn = null;
    target.mProgressBar = null;
    target.mlayout = null;
    target.mselecttext = null;

    // Removing the listeners stops the buttons from calling into the fragment after its fields
    // have been cleared.
    view7f0a0024.setOnClickListener(null);
    view7f0a0024 = null;
    view7f0a0023.setOnClickListener(null);
    view7f0a0023 = null;
  }
}
