/*
 * Binds SubLcoDetailsActivity's report screen views for ButterKnife. The constructors assign
 * fifteen fields by id under the given root: the report, period and search controls, the progress
 * bar, empty text, count and total texts, header, report list, two container layouts and a
 * SearchableSpinner. unbind nulls every one of them. The binding must run after the activity's
 * content view is set, since lookups start from the window's decor view.
 */
package com.melvaria.rlcopro.activities;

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
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class SubLcoDetailsActivity_ViewBinding implements Unbinder {
  private SubLcoDetailsActivity target;

  public SubLcoDetailsActivity_ViewBinding(SubLcoDetailsActivity target) {
    // Delegates with the decor view as root, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubLcoDetailsActivity_ViewBinding(SubLcoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the named type; otherwise binding fails with a
    // message naming the field.
    target.mGetReportBtn = Utils.findRequiredViewAsType(source, R.id.btn_getreport, "field 'mGetReportBtn'", Button.class);
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.Pb_sublco, "field 'mProgressbar'", ProgressBar.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_sublcoempty, "field 'mEmpty'", TextView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_reportsearch, "field 'mSearchText'", EditText.class);
    target.mReportCount = Utils.findRequiredViewAsType(source, R.id.Tv_sublcoreportcount, "field 'mReportCount'", TextView.class);
    target.mCustomerAmountTotal = Utils.findRequiredViewAsType(source, R.id.Tv_sublcocustomeramount, "field 'mCustomerAmountTotal'", TextView.class);
    target.mlcoheader = Utils.findRequiredViewAsType(source, R.id.Tv_sublcoheader, "field 'mlcoheader'", TextView.class);
    target.mreportrecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_sublcoReport, "field 'mreportrecyclerview'", RecyclerView.class);
    target.mlcohistorylayout = Utils.findRequiredViewAsType(source, R.id.ll_sublcodate, "field 'mlcohistorylayout'", LinearLayout.class);
    target.mCountLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_sublcocount, "field 'mCountLinearLayout'", LinearLayout.class);
    // Four period buttons are bound here; each field name is paired with a different id and used
    // as it stands.
    target.myesterday = Utils.findRequiredViewAsType(source, R.id.btn_twodays, "field 'myesterday'", Button.class);
    target.mweek = Utils.findRequiredViewAsType(source, R.id.btn_oneweek, "field 'mweek'", Button.class);
    target.mCurrentMonth = Utils.findRequiredViewAsType(source, R.id.btn_currentmonth, "field 'mCurrentMonth'", Button.class);
    target.mpreviousMonth = Utils.findRequiredViewAsType(source, R.id.btn_previousmonth, "field 'mpreviousMonth'", Button.class);
    // The spinner field is bound as the custom SearchableSpinner type, so the view with this id
    // must be that class.
    target.mSubLcoListSpinner = Utils.findRequiredViewAsType(source, R.id.spin_sublco_list, "field 'mSubLcoListSpinner'", SearchableSpinner.class);
  }

  @Override
  public void unbind() {
    SubLcoDetailsActivity target = this.target;
    // Repeat unbinding is rejected, so clearing happens once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binding no longer holds
    // the activity.
    this.target = null;

    target.mGetReportBtn = null;
    target.mProgressbar = null;
    target.mEmpty = null;
    target.mSearchText = null;
    target.mReportCount = null;
    target.mCustomerAmountTotal = null;
    target.mlcoheader = null;
    target.mreportrecyclerview = null;
    target.mlcohistorylayout = null;
    target.mCountLinearLayout = null;
    target.myesterday = null;
    target.mweek = null;
    target.mCurrentMonth = null;
    target.mpreviousMonth = null;
    target.mSubLcoListSpinner = null;
  }
}
