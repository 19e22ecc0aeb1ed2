/*
 * Binds the views of an operator balance-sheet fragment's inflated layout onto that fragment's
 * fields, and later clears them. The constructor takes the fragment and the root view, looks up
 * each view by its resource id, casts it to the field's type and stores it on the fragment.
 * unbind() runs once afterwards and nulls every field it set, so the fragment no longer holds the
 * old view hierarchy. Calls must go in that order: construct, then unbind exactly once.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and release all of its
 * bindings with one unbind() call.
 */
public class OperaterBalanceSheetFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until the first unbind(), and
   * null afterwards marks the bindings as cleared.
   */
  private OperaterBalanceSheetFragment target;

  /**
   * Every lookup is required: if the id is missing from source, or the view found there is not of
   * the requested class, ButterKnife throws an IllegalStateException, and the fields after it stay
   * unassigned.
   */
  public OperaterBalanceSheetFragment_ViewBinding(OperaterBalanceSheetFragment target,
      View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when the lookup fails; it
    // plays no part in finding the view.
    target.mOperatorBalance = Utils.findRequiredViewAsType(source, R.id.Tv_Balancesheet_Operator_Balance, "field 'mOperatorBalance'", TextView.class);
    target.mcurrentbalnce = Utils.findRequiredViewAsType(source, R.id.mcurrentbalance, "field 'mcurrentbalnce'", TextView.class);
    // The menu-entry LinearLayouts from here to mCollection are only stored. Any click handling is
    // set up outside this class.
    target.mProfileInformation = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'mProfileInformation'", LinearLayout.class);
    target.mDashBoard = Utils.findRequiredViewAsType(source, R.id.ll_dashboard, "field 'mDashBoard'", LinearLayout.class);
    target.mExpiry = Utils.findRequiredViewAsType(source, R.id.ll_expiry, "field 'mExpiry'", LinearLayout.class);
    target.mNewSubscriber = Utils.findRequiredViewAsType(source, R.id.ll_NewSubscriber, "field 'mNewSubscriber'", LinearLayout.class);
    target.mLocalrecharge = Utils.findRequiredViewAsType(source, R.id.ll_localrecharge, "field 'mLocalrecharge'", LinearLayout.class);
    target.mSubscriber = Utils.findRequiredViewAsType(source, R.id.ll_subscriber, "field 'mSubscriber'", LinearLayout.class);
    target.mLcoOperation = Utils.findRequiredViewAsType(source, R.id.ll_LcoOperation, "field 'mLcoOperation'", LinearLayout.class);
    target.mLcoReports = Utils.findRequiredViewAsType(source, R.id.ll_Lcoreport, "field 'mLcoReports'", LinearLayout.class);
    target.mAreawiseSubscriber = Utils.findRequiredViewAsType(source, R.id.ll_Areawisesubscriber, "field 'mAreawiseSubscriber'", LinearLayout.class);
    target.mRecurring = Utils.findRequiredViewAsType(source, R.id.ll_recurring, "field 'mRecurring'", LinearLayout.class);
    target.mPackageList = Utils.findRequiredViewAsType(source, R.id.ll_Packagelist, "field 'mPackageList'", LinearLayout.class);
    target.mMasterSettings = Utils.findRequiredViewAsType(source, R.id.ll_Mastersetting, "field 'mMasterSettings'", LinearLayout.class);
    target.mRecharge = Utils.findRequiredViewAsType(source, R.id.ll_Recharge, "field 'mRecharge'", LinearLayout.class);
    target.mSublco = Utils.findRequiredViewAsType(source, R.id.ll_Sublco, "field 'mSublco'", LinearLayout.class);
    target.mLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'mLogout'", LinearLayout.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'mAbout'", LinearLayout.class);
    target.mreport = Utils.findRequiredViewAsType(source, R.id.dreport, "field 'mreport'", LinearLayout.class);
    target.mlivetv = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'mlivetv'", LinearLayout.class);
    target.mOnlineRecharge = Utils.findRequiredViewAsType(source, R.id.online_recharge, "field 'mOnlineRecharge'", LinearLayout.class);
    target.mBulkRecharge = Utils.findRequiredViewAsType(source, R.id.bulk_recharge, "field 'mBulkRecharge'", LinearLayout.class);
    // The same helper also returns CardView instances, because the cast follows the class
    // argument, so each id must point to a view of exactly that class or a subclass.
    target.mlivecard = Utils.findRequiredViewAsType(source, R.id.mlivetv, "field 'mlivecard'", CardView.class);
    target.mDynamicReport = Utils.findRequiredViewAsType(source, R.id.dynamic_report, "field 'mDynamicReport'", CardView.class);
    target.mHeaderName = Utils.findRequiredViewAsType(source, R.id.Tv_homeheader, "field 'mHeaderName'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.RechargeCardview, "field 'mCardView'", CardView.class);
    target.mOnlinePaymentCardView = Utils.findRequiredViewAsType(source, R.id.Cv_recharge, "field 'mOnlinePaymentCardView'", CardView.class);
    // This lookup asks for a LinearLayout, so the layout element with this id has to be a
    // LinearLayout for binding to succeed.
    target.mAccounts = Utils.findRequiredViewAsType(source, R.id.Tv_accounts, "field 'mAccounts'", LinearLayout.class);
    target.mRechargeAmount = Utils.findRequiredViewAsType(source, R.id.Tv_rechamount, "field 'mRechargeAmount'", TextView.class);
    target.mBulkCardView = Utils.findRequiredViewAsType(source, R.id.bulkrecharge, "field 'mBulkCardView'", CardView.class);
    target.mRecurringCardView = Utils.findRequiredViewAsType(source, R.id.recurringcardview, "field 'mRecurringCardView'", CardView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.online_register, "field 'mRegister'", CardView.class);
    target.mlocalview = Utils.findRequiredViewAsType(source, R.id.mlocalcview, "field 'mlocalview'", CardView.class);
    target.mDiscount = Utils.findRequiredViewAsType(source, R.id.lcodiscount, "field 'mDiscount'", CardView.class);
    target.mBillcard = Utils.findRequiredViewAsType(source, R.id.mbillcard, "field 'mBillcard'", CardView.class);
    target.mCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'mCollection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OperaterBalanceSheetFragment target = this.target;
    // A second unbind() lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means that, after this point, the binding
    // no longer points at the fragment at all.
    this.target = null;

    // Nulling each field stops the fragment from keeping the destroyed views reachable while it
    // outlives them. The list mirrors the constructor one for one, so a field added there must be
    // cleared here too.
    target.mOperatorBalance = null;
    target.mcurrentbalnce = null;
    target.mProfileInformation = null;
    target.mDashBoard = null;
    target.mExpiry = null;
    target.mNewSubscriber = null;
    target.mLocalrecharge = null;
    target.mSubscriber = null;
    target.mLcoOperation = null;
    target.mLcoReports = null;
    target.mAreawiseSubscriber = null;
    target.mRecurring = null;
    target.mPackageList = null;
    target.mMasterSettings = null;
    target.mRecharge = null;
    target.mSublco = null;
    target.mLogout = null;
    target.mAbout = null;
    target.mreport = null;
    target.mlivetv = null;
    target.mOnlineRecharge = null;
    target.mBulkRecharge = null;
    target.mlivecard = null;
    target.mDynamicReport = null;
    target.mHeaderName = null;
    target.mCardView = null;
    target.mOnlinePaymentCardView = null;
    target.mAccounts = null;
    target.mRechargeAmount = null;
    target.mBulkCardView = null;
    target.mRecurringCardView = null;
    target.mRegister = null;
    target.mlocalview = null;
    target.mDiscount = null;
    target.mBillcard = null;
    target.mCollection = null;
  }
}
