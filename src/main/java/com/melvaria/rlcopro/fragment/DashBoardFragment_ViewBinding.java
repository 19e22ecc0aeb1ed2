/*
 * Binds DashBoardFragment's count labels, clickable tile layouts, progress bar, chart container
 * and header to its inflated layout, then clears them on request. Each field is found by resource
 * id in the given root and checked against its widget class before assignment. The fragment relies
 * on these fields being set before it attaches click listeners in onViewCreated and before count
 * replies fill the labels. unbind ends the binding, and a binding can be unbound only once.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  /**
   * ButterKnife.bind(this, rootView) in the fragment reaches this constructor, so every lookup
   * runs during onCreateView. All twenty-six ids are required. A missing view or a class mismatch
   * throws at once with the quoted field name, rather than leaving a null field to fail later.
   */
  public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
    this.target = target;

    target.mRootChartContainer = Utils.findRequiredViewAsType(source, R.id.container_chart, "field 'mRootChartContainer'", FrameLayout.class);
    target.mbillheader = Utils.findRequiredViewAsType(source, R.id.monthly_bill_header, "field 'mbillheader'", TextView.class);
    target.mYesterday = Utils.findRequiredViewAsType(source, R.id.Tv_yesterdaycount, "field 'mYesterday'", TextView.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_dashboard, "field 'mProgressIndicator'", ProgressBar.class);
    target.mActiveSubscription = Utils.findRequiredViewAsType(source, R.id.Tv_activesubscription, "field 'mActiveSubscription'", TextView.class);
    target.mExpirySubscription = Utils.findRequiredViewAsType(source, R.id.Tv_expiredSubscription, "field 'mExpirySubscription'", TextView.class);
    target.mTotalSuspened = Utils.findRequiredViewAsType(source, R.id.Tv_totalsuspended, "field 'mTotalSuspened'", TextView.class);
    target.mConnectionCount = Utils.findRequiredViewAsType(source, R.id.Tv_connectioncount, "field 'mConnectionCount'", TextView.class);
    target.mTodayExpiry = Utils.findRequiredViewAsType(source, R.id.Tv_todayexpiry, "field 'mTodayExpiry'", TextView.class);
    target.mTomorowExpiry = Utils.findRequiredViewAsType(source, R.id.Tv_tomorrowexpiry, "field 'mTomorowExpiry'", TextView.class);
    target.mNotAllocated = Utils.findRequiredViewAsType(source, R.id.Tv_notallocated, "field 'mNotAllocated'", TextView.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.Tv_new, "field 'mNew'", TextView.class);
    target.mDeactive = Utils.findRequiredViewAsType(source, R.id.Tv_deactive, "field 'mDeactive'", TextView.class);
    target.mActiveBox = Utils.findRequiredViewAsType(source, R.id.Tv_activebox, "field 'mActiveBox'", TextView.class);
    target.mNewSubscriber = Utils.findRequiredViewAsType(source, R.id.Tv_newsubscriber, "field 'mNewSubscriber'", TextView.class);
    // The tile layouts are bound as plain LinearLayouts because the fragment uses them only as
    // click targets for opening subscriber lists.
    target.myescount_lay = Utils.findRequiredViewAsType(source, R.id.myesterdaycount_lay, "field 'myescount_lay'", LinearLayout.class);
    target.activesubscription_lay = Utils.findRequiredViewAsType(source, R.id.Tv_activesubscription_lay, "field 'activesubscription_lay'", LinearLayout.class);
    target.expiredSubscription_lay = Utils.findRequiredViewAsType(source, R.id.Tv_expiredSubscription_lay, "field 'expiredSubscription_lay'", LinearLayout.class);
    target.totalsuspended_lay = Utils.findRequiredViewAsType(source, R.id.Tv_totalsuspended_lay, "field 'totalsuspended_lay'", LinearLayout.class);
    target.newsubscriber_lay = Utils.findRequiredViewAsType(source, R.id.Tv_newsubscriber_lay, "field 'newsubscriber_lay'", LinearLayout.class);
    target.new_lay = Utils.findRequiredViewAsType(source, R.id.Tv_new_lay, "field 'new_lay'", LinearLayout.class);
    target.deactive_lay = Utils.findRequiredViewAsType(source, R.id.Tv_deactive_lay, "field 'deactive_lay'", LinearLayout.class);
    target.activebox_lay = Utils.findRequiredViewAsType(source, R.id.Tv_activebox_lay, "field 'activebox_lay'", LinearLayout.class);
    target.todayexpiry_lay = Utils.findRequiredViewAsType(source, R.id.Tv_todayexpiry_lay, "field 'todayexpiry_lay'", LinearLayout.class);
    target.tomorrowexpiry_lay = Utils.findRequiredViewAsType(source, R.id.Tv_tomorrowexpiry_lay, "field 'tomorrowexpiry_lay'", LinearLayout.class);
    target.connectioncount_lay = Utils.findRequiredViewAsType(source, R.id.Tv_connectioncount_lay, "field 'connectioncount_lay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so this.target can be nulled before the fields are cleared. A second
    // unbind then finds null and throws IllegalStateException.
    DashBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset to null here, so the fragment no longer
    // holds any view from this layout. Callbacks that still reach the fragment after this point
    // find null fields.
    target.mRootChartContainer = null;
    target.mbillheader = null;
    target.mYesterday = null;
    target.mProgressIndicator = null;
    target.mActiveSubscription = null;
    target.mExpirySubscription = null;
    target.mTotalSuspened = null;
    target.mConnectionCount = null;
    target.mTodayExpiry = null;
    target.mTomorowExpiry = null;
    target.mNotAllocated = null;
    target.mNew = null;
    target.mDeactive = null;
    target.mActiveBox = null;
    target.mNewSubscriber = null;
    target.myescount_lay = null;
    target.activesubscription_lay = null;
    target.expiredSubscription_lay = null;
    target.totalsuspended_lay = null;
    target.newsubscriber_lay = null;
    target.new_lay = null;
    target.deactive_lay = null;
    target.activebox_lay = null;
    target.todayexpiry_lay = null;
    target.tomorrowexpiry_lay = null;
    target.connectioncount_lay = null;
  }
}
