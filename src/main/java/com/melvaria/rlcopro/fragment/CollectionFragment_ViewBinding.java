/*
 * Wires CollectionFragment's fields to the buttons, search box, progress bar, report list and
 * labels of its inflated layout, and releases them again. The constructor fills every field from
 * source by resource id, checking each view's class. unbind may be called at most once. After that
 * the fragment's view fields are null and must not be used until a new binding is made.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * All fifteen ids must be present in source with the listed widget classes. Any missing view or
   * class mismatch throws during construction, with the field named in the message, so a layout
   * lacking one of these views cannot be bound at all.
   */
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.mLcoRechargeBtn = Utils.findRequiredViewAsType(source, R.id.Rechargehistory_Btn, "field 'mLcoRechargeBtn'", Button.class);
    target.mbtn = Utils.findRequiredViewAsType(source, R.id.mbtn, "field 'mbtn'", Button.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.lcoprogress, "field 'mProgressbar'", ProgressBar.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmpty'", TextView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_ReportSearch, "field 'mSearchText'", EditText.class);
    target.mReportDownload = Utils.findRequiredViewAsType(source, R.id.reportbill, "field 'mReportDownload'", Button.class);
    target.mreportrecyclerview = Utils.findRequiredViewAsType(source, R.id.Reportrecyclerview, "field 'mreportrecyclerview'", RecyclerView.class);
    target.mlcohistorylayout = Utils.findRequiredViewAsType(source, R.id.emptyrec, "field 'mlcohistorylayout'", LinearLayout.class);
    target.myesterday = Utils.findRequiredViewAsType(source, R.id.Btn_Suspend_dialog_yes, "field 'myesterday'", Button.class);
    target.mweek = Utils.findRequiredViewAsType(source, R.id.btn_week, "field 'mweek'", Button.class);
    target.mCurrentMonth = Utils.findRequiredViewAsType(source, R.id.btn_month, "field 'mCurrentMonth'", Button.class);
    target.mpreviousMonth = Utils.findRequiredViewAsType(source, R.id.btn_premonth, "field 'mpreviousMonth'", Button.class);
    target.mpaid = Utils.findRequiredViewAsType(source, R.id.btn_paid, "field 'mpaid'", Button.class);
    target.mUnPaid = Utils.findRequiredViewAsType(source, R.id.btn_unpaid, "field 'mUnPaid'", Button.class);
    target.mCollectionAmount = Utils.findRequiredViewAsType(source, R.id.Tv_collection, "field 'mCollectionAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy of target so that the instance field can be cleared first. A repeated
    // call then sees null and throws IllegalStateException instead of clearing the fields again.
    CollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, one for one. A field added to the
    // constructor must also be added here, or it will keep its view after unbind.
    target.mLcoRechargeBtn = null;
    target.mbtn = null;
    target.mProgressbar = null;
    target.mEmpty = null;
    target.mSearchText = null;
    target.mReportDownload = null;
    target.mreportrecyclerview = null;
    target.mlcohistorylayout = null;
    target.myesterday = null;
    target.mweek = null;
    target.mCurrentMonth = null;
    target.mpreviousMonth = null;
    target.mpaid = null;
    target.mUnPaid = null;
    target.mCollectionAmount = null;
  }
}
