/*
 * Binds the nineteen views of a ResumeAlertDialog's layout to fields of that dialog and releases
 * them on unbind. Construction fills every field in one pass from the given root view, so the
 * dialog can use them right after binding. unbind nulls the same nineteen fields and clears its
 * own reference, after which the dialog must not touch them.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ResumeAlertDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks bindings that were
   * already released.
   */
  private ResumeAlertDialog target;

  /**
   * Every lookup is required: an id missing from source, or bound to a view of another class, ends
   * construction with an error that quotes the field name given as the third argument.
   */
  public ResumeAlertDialog_ViewBinding(ResumeAlertDialog target, View source) {
    this.target = target;

    target.mTablelayout = Utils.findRequiredViewAsType(source, R.id.TableLayout_Resume, "field 'mTablelayout'", TableLayout.class);
    target.mSmartcardTv = Utils.findRequiredViewAsType(source, R.id.Tv_Resume_Smartcard, "field 'mSmartcardTv'", TextView.class);
    target.mHeaderTv = Utils.findRequiredViewAsType(source, R.id.Tv_Resume_Header, "field 'mHeaderTv'", TextView.class);
    target.mConfiramtionTv = Utils.findRequiredViewAsType(source, R.id.Tv_Confirmation_Text, "field 'mConfiramtionTv'", TextView.class);
    target.mSubscriberNameTv = Utils.findRequiredViewAsType(source, R.id.Tv_Resume_SubscriberName, "field 'mSubscriberNameTv'", TextView.class);
    target.mResumeNo = Utils.findRequiredViewAsType(source, R.id.Btn_Resume_No, "field 'mResumeNo'", Button.class);
    target.mResumeYes = Utils.findRequiredViewAsType(source, R.id.Btn_Resume_Yes, "field 'mResumeYes'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.Pb_Resume_Progressbar, "field 'mProgressBar'", ProgressBar.class);
    // mAmountLayout and mResume1 to mResume3 are bound as LinearLayout containers rather than
    // single widgets; the layout must declare those ids on LinearLayout elements or the typed
    // lookup fails.
    target.mAmountLayout = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'mAmountLayout'", LinearLayout.class);
    target.mLcoAmount = Utils.findRequiredViewAsType(source, R.id.Tv_lcoamount, "field 'mLcoAmount'", TextView.class);
    target.mLcoBalance = Utils.findRequiredViewAsType(source, R.id.Tv_lcobalance, "field 'mLcoBalance'", TextView.class);
    target.mNewBalance = Utils.findRequiredViewAsType(source, R.id.Tv_NewBalance, "field 'mNewBalance'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.Tv_manageResumecount, "field 'mCount'", TextView.class);
    target.mRemainingDays = Utils.findRequiredViewAsType(source, R.id.Tv_NewRemaingDaysr, "field 'mRemainingDays'", TextView.class);
    target.mcardBalance = Utils.findRequiredViewAsType(source, R.id.Tv_balancer, "field 'mcardBalance'", TextView.class);
    target.mExpiryDate = Utils.findRequiredViewAsType(source, R.id.Tv_oldr, "field 'mExpiryDate'", TextView.class);
    target.mResume1 = Utils.findRequiredViewAsType(source, R.id.ll_resume1, "field 'mResume1'", LinearLayout.class);
    target.mResume2 = Utils.findRequiredViewAsType(source, R.id.ll_resume2, "field 'mResume2'", LinearLayout.class);
    target.mResume3 = Utils.findRequiredViewAsType(source, R.id.ll_resume3, "field 'mResume3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the reference into a local so this.target can be cleared before the views are
    // released; a second call then finds null and throws IllegalStateException.
    ResumeAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's hold on the views, so references to them do not
    // outlive the view hierarchy.
    target.mTablelayout = null;
    target.mSmartcardTv = null;
    target.mHeaderTv = null;
    target.mConfiramtionTv = null;
    target.mSubscriberNameTv = null;
    target.mResumeNo = null;
    target.mResumeYes = null;
    target.mProgressBar = null;
    target.mAmountLayout = null;
    target.mLcoAmount = null;
    target.mLcoBalance = null;
    target.mNewBalance = null;
    target.mCount = null;
    target.mRemainingDays = null;
    target.mcardBalance = null;
    target.mExpiryDate = null;
    target.mResume1 = null;
    target.mResume2 = null;
    target.mResume3 = null;
  }
}
