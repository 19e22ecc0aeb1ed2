/*
 * Connects the views of an operator accounts screen to fields of its fragment: daily and monthly
 * amounts, package counts, balances, a progress bar and two buttons. The constructor finds each
 * view by id in the given root view and assigns it to the fragment. unbind() may then be called
 * once to null those same fields. A second unbind() throws.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

/**
 * ButterKnife Unbinder for the accounts fragment; the fragment holds the instance and calls
 * unbind() when its views go away.
 */
public class OperatorAccountsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null.
   */
  private OperatorAccountsFragment target;

  /**
   * Each lookup throws an IllegalStateException if source lacks the id or the view has another
   * class. A layout missing any one of these ids therefore fails construction.
   */
  public OperatorAccountsFragment_ViewBinding(OperatorAccountsFragment target, View source) {
    this.target = target;

    target.mcountheader = Utils.findRequiredViewAsType(source, R.id.subscriber_count_header, "field 'mcountheader'", TextView.class);
    // The only ProgressBar bound here; the rest are TextViews, apart from the two Buttons at the
    // end.
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_dashboard, "field 'mProgressIndicator'", ProgressBar.class);
    target.mTodayRechargeAmount = Utils.findRequiredViewAsType(source, R.id.Tv_todayrechargeamount, "field 'mTodayRechargeAmount'", TextView.class);
    target.mTodayLcoCommision = Utils.findRequiredViewAsType(source, R.id.Tv_todaygainamount, "field 'mTodayLcoCommision'", TextView.class);
    target.mTodayLcoAmount = Utils.findRequiredViewAsType(source, R.id.Tv_todaylcoamount, "field 'mTodayLcoAmount'", TextView.class);
    target.mTodayRefundAmount = Utils.findRequiredViewAsType(source, R.id.Tv_todayrefundamount, "field 'mTodayRefundAmount'", TextView.class);
    target.mBasePackageCount = Utils.findRequiredViewAsType(source, R.id.Tv_basepackagecount, "field 'mBasePackageCount'", TextView.class);
    target.mAddonCount = Utils.findRequiredViewAsType(source, R.id.Tv_addoncount, "field 'mAddonCount'", TextView.class);
    target.mAlacarteAmount = Utils.findRequiredViewAsType(source, R.id.Tv_alacartecount, "field 'mAlacarteAmount'", TextView.class);
    target.mOldbalance = Utils.findRequiredViewAsType(source, R.id.Tv_oldbalance, "field 'mOldbalance'", TextView.class);
    target.mNewBalance = Utils.findRequiredViewAsType(source, R.id.TV_newrechargebalance, "field 'mNewBalance'", TextView.class);
    target.mTotalBalance = Utils.findRequiredViewAsType(source, R.id.Tv_totalbalance, "field 'mTotalBalance'", TextView.class);
    target.mCurrentMonthRechargeAmount = Utils.findRequiredViewAsType(source, R.id.Tv_currentrechargeamount, "field 'mCurrentMonthRechargeAmount'", TextView.class);
    target.mMonthlyEndBalance = Utils.findRequiredViewAsType(source, R.id.Tv_monthlyendbalance, "field 'mMonthlyEndBalance'", TextView.class);
    target.mMonthlyRefundAmount = Utils.findRequiredViewAsType(source, R.id.Tv_refundamount, "field 'mMonthlyRefundAmount'", TextView.class);
    target.mTotalPackageAmount = Utils.findRequiredViewAsType(source, R.id.Tv_totalpackageamount, "field 'mTotalPackageAmount'", TextView.class);
    target.mTotalabalancedamount = Utils.findRequiredViewAsType(source, R.id.Tv_balancedamount, "field 'mTotalabalancedamount'", TextView.class);
    target.mRefundMinus = Utils.findRequiredViewAsType(source, R.id.Tv_refundminus, "field 'mRefundMinus'", TextView.class);
    target.mFinalAmount = Utils.findRequiredViewAsType(source, R.id.Tv_finalamount, "field 'mFinalAmount'", TextView.class);
    target.mTodayOperatorBalance = Utils.findRequiredViewAsType(source, R.id.Tv_todayOperBalance, "field 'mTodayOperatorBalance'", TextView.class);
    // Both Buttons are only stored. Attaching their click listeners is left to other code, since
    // this class sets none.
    target.mGet = Utils.findRequiredViewAsType(source, R.id.Btn_yearget, "field 'mGet'", Button.class);
    target.mGetDaily = Utils.findRequiredViewAsType(source, R.id.Btn_dailyget, "field 'mGetDaily'", Button.class);
  }

  @Override
  public void unbind() {
    OperatorAccountsFragment target = this.target;
    // The check makes unbind() single-use: the first call leaves target null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor assigned, in the same order, so the fragment
    // can be kept without holding on to a view tree it no longer shows.
    target.mcountheader = null;
    target.mProgressIndicator = null;
    target.mTodayRechargeAmount = null;
    target.mTodayLcoCommision = null;
    target.mTodayLcoAmount = null;
    target.mTodayRefundAmount = null;
    target.mBasePackageCount = null;
    target.mAddonCount = null;
    target.mAlacarteAmount = null;
    target.mOldbalance = null;
    target.mNewBalance = null;
    target.mTotalBalance = null;
    target.mCurrentMonthRechargeAmount = null;
    target.mMonthlyEndBalance = null;
    target.mMonthlyRefundAmount = null;
    target.mTotalPackageAmount = null;
    target.mTotalabalancedamount = null;
    target.mRefundMinus = null;
    target.mFinalAmount = null;
    target.mTodayOperatorBalance = null;
    // The buttons are cleared as well; any listeners on them go unreachable only if nothing else
    // still refers to these views.
    target.mGet = null;
    target.mGetDaily = null;
  }
}
