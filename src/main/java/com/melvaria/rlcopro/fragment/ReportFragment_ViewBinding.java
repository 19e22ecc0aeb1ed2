/*
 * ButterKnife-style binder for ReportFragment that assigns seventeen of its view fields (buttons,
 * a progress bar, text views, a search EditText, a RecyclerView and linear layouts) from the
 * inflated layout and releases them. The constructor finds each view by id in the source and casts
 * it to the declared type. unbind drops the fragment reference and nulls the same seventeen
 * fields, throwing if called again.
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

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ReportFragment target;

  /**
   * Each lookup throws when its id is absent or the view's class differs from the requested one,
   * so the layout must provide every id with the matching widget type.
   */
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    target.mLcoRechargeBtn = Utils.findRequiredViewAsType(source, R.id.Rechargehistory_Btn, "field 'mLcoRechargeBtn'", Button.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.lcoprogress, "field 'mProgressbar'", ProgressBar.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmpty'", TextView.class);
    target.mCountlay = Utils.findRequiredViewAsType(source, R.id.Counts_details, "field 'mCountlay'", LinearLayout.class);
    target.mReportcount = Utils.findRequiredViewAsType(source, R.id.Report_count, "field 'mReportcount'", TextView.class);
    target.totcusamount = Utils.findRequiredViewAsType(source, R.id.et_tot_cus_Amount, "field 'totcusamount'", TextView.class);
    target.totmsoamount = Utils.findRequiredViewAsType(source, R.id.tot_mso_amount, "field 'totmsoamount'", TextView.class);
    target.totlcocom = Utils.findRequiredViewAsType(source, R.id.tot_lco_commision, "field 'totlcocom'", TextView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_ReportSearch, "field 'mSearchText'", EditText.class);
    target.mReportDownload = Utils.findRequiredViewAsType(source, R.id.report, "field 'mReportDownload'", Button.class);
    target.mexceldownload = Utils.findRequiredViewAsType(source, R.id.excelreport, "field 'mexceldownload'", Button.class);
    target.mreportrecyclerview = Utils.findRequiredViewAsType(source, R.id.Reportrecyclerview, "field 'mreportrecyclerview'", RecyclerView.class);
    target.mlcohistorylayout = Utils.findRequiredViewAsType(source, R.id.emptyrec, "field 'mlcohistorylayout'", LinearLayout.class);
    // The field is filled from R.id.Btn_Suspend_dialog_yes, so that id must name a Button in this
    // layout; the binding follows the id, whatever the field name.
    target.myesterday = Utils.findRequiredViewAsType(source, R.id.Btn_Suspend_dialog_yes, "field 'myesterday'", Button.class);
    target.mweek = Utils.findRequiredViewAsType(source, R.id.btn_week, "field 'mweek'", Button.class);
    target.mCurrentMonth = Utils.findRequiredViewAsType(source, R.id.btn_month, "field 'mCurrentMonth'", Button.class);
    target.mpreviousMonth = Utils.findRequiredViewAsType(source, R.id.btn_premonth, "field 'mpreviousMonth'", Button.class);
  }

  @Override
  public void unbind() {
    ReportFragment target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected after unbinding, and any later use of
    // these fields in ReportFragment will meet null.
    target.mLcoRechargeBtn = null;
    target.mProgressbar = null;
    target.mEmpty = null;
    target.mCountlay = null;
    target.mReportcount = null;
    target.totcusamount = null;
    target.totmsoamount = null;
    target.totlcocom = null;
    target.mSearchText = null;
    target.mReportDownload = null;
    target.mexceldownload = null;
    target.mreportrecyclerview = null;
    target.mlcohistorylayout = null;
    target.myesterday = null;
    target.mweek = null;
    target.mCurrentMonth = null;
    target.mpreviousMonth = null;
  }
}
