/*
 * Links `SuspendConfirmationDialog`'s annotated view fields to views inside an inflated layout,
 * using ButterKnife's `Unbinder` contract. The constructor looks up each id in `source` and stores
 * the typed view in the matching field on `target`. `unbind` clears those fields and the stored
 * target, so the fragment stops referencing that view hierarchy; each instance can be unbound
 * once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SuspendConfirmationDialog_ViewBinding implements Unbinder {
  private SuspendConfirmationDialog target;

  public SuspendConfirmationDialog_ViewBinding(SuspendConfirmationDialog target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from `source` or the view is not the
    // given class; the quoted text names the field in that error.
    target.mSmartcardTv = Utils.findRequiredViewAsType(source, R.id.Tv_Suspend_Dialog_Smartcard, "field 'mSmartcardTv'", TextView.class);
    target.mSubscriberNameTv = Utils.findRequiredViewAsType(source, R.id.Tv_Suspend_Dialog_CustomerName, "field 'mSubscriberNameTv'", TextView.class);
    target.mComplaintTv = Utils.findRequiredViewAsType(source, R.id.Tv_Suspend_Dialog_confiramation_msg, "field 'mComplaintTv'", TextView.class);
    target.mExpiryDateTv = Utils.findRequiredViewAsType(source, R.id.Tv_Suspend_Dialog_ExpiryDate, "field 'mExpiryDateTv'", TextView.class);
    target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.Tv_Suspend_Dialog_PackageName, "field 'mPackageNameTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.Tv_Suspend_Dialog_Title, "field 'mTitleTv'", TextView.class);
    target.mRemarksText = Utils.findRequiredViewAsType(source, R.id.Tv_RemarksText_title, "field 'mRemarksText'", TextView.class);
    target.mRemarks = Utils.findRequiredViewAsType(source, R.id.et_Suspend_Dialog_Remarks, "field 'mRemarks'", EditText.class);
    target.mNoButton = Utils.findRequiredViewAsType(source, R.id.Btn_Suspend_dialog_No, "field 'mNoButton'", Button.class);
    target.mYesButton = Utils.findRequiredViewAsType(source, R.id.Btn_Suspend_dialog_yes, "field 'mYesButton'", Button.class);
    target.mRemainingDays = Utils.findRequiredViewAsType(source, R.id.Tv_remainingdays, "field 'mRemainingDays'", TextView.class);
    target.mCardbalance = Utils.findRequiredViewAsType(source, R.id.Tv_cardbalance, "field 'mCardbalance'", TextView.class);
  }

  @Override
  public void unbind() {
    SuspendConfirmationDialog target = this.target;
    // The target is cleared before the fields, so a second `unbind` throws
    // `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same set that the constructor assigned, so no view reference
    // survives unbinding.
    target.mSmartcardTv = null;
    target.mSubscriberNameTv = null;
    target.mComplaintTv = null;
    target.mExpiryDateTv = null;
    target.mPackageNameTv = null;
    target.mTitleTv = null;
    target.mRemarksText = null;
    target.mRemarks = null;
    target.mNoButton = null;
    target.mYesButton = null;
    target.mRemainingDays = null;
    target.mCardbalance = null;
  }
}
