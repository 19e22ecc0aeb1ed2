/*
 * Connects BulkRechargeFragment's widget fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each view by resource id in the given root, checks it
 * against the field's widget class and stores it straight into the fragment's field. unbind
 * releases those references and may run only once per binding.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class BulkRechargeFragment_ViewBinding implements Unbinder {
  private BulkRechargeFragment target;

  /**
   * Every lookup is required. If an id is absent from source, or the view there has another class,
   * Utils.findRequiredViewAsType throws and its message includes the quoted field text. So source
   * must be a layout that defines all eleven ids.
   */
  public BulkRechargeFragment_ViewBinding(BulkRechargeFragment target, View source) {
    this.target = target;

    target.mGet = Utils.findRequiredViewAsType(source, R.id.bulk_getexpiry, "field 'mGet'", Button.class);
    target.mPackageSpinner = Utils.findRequiredViewAsType(source, R.id.bulk_spinner, "field 'mPackageSpinner'", SearchableSpinner.class);
    target.mPlanSpinner = Utils.findRequiredViewAsType(source, R.id.bulkplan_spinner, "field 'mPlanSpinner'", SearchableSpinner.class);
    target.mFilterPackageSpinner = Utils.findRequiredViewAsType(source, R.id.packagespinner, "field 'mFilterPackageSpinner'", SearchableSpinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bulk_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.Tv_bulkEmptyList, "field 'mEmptyList'", TextView.class);
    target.mPackageSelection = Utils.findRequiredViewAsType(source, R.id.ll_bulkspin, "field 'mPackageSelection'", LinearLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.Cb_all, "field 'mAll'", CheckBox.class);
    target.mActive = Utils.findRequiredViewAsType(source, R.id.Cb_active, "field 'mActive'", CheckBox.class);
    target.mStartService = Utils.findRequiredViewAsType(source, R.id.Btn_startservice, "field 'mStartService'", Button.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.Btn_count, "field 'mCount'", Button.class);
  }

  @Override
  public void unbind() {
    BulkRechargeFragment target = this.target;
    // Clearing this.target before touching the fields makes a second call to unbind fail fast with
    // IllegalStateException rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on the view tree. Any later use of these fields
    // without a new binding gets a NullPointerException.
    target.mGet = null;
    target.mPackageSpinner = null;
    target.mPlanSpinner = null;
    target.mFilterPackageSpinner = null;
    target.mRecyclerView = null;
    target.mEmptyList = null;
    target.mPackageSelection = null;
    target.mAll = null;
    target.mActive = null;
    target.mStartService = null;
    target.mCount = null;
  }
}
