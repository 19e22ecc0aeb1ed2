/*
 * Connects the activity's annotated view fields to views found by id under a source view, which is
 * the window's decor view when only the activity is given. Unbind clears every field and may run
 * only once.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class BulkRechargeStatusActivity_ViewBinding implements Unbinder {
  private BulkRechargeStatusActivity target;

  @UiThread
  public BulkRechargeStatusActivity_ViewBinding(BulkRechargeStatusActivity target) {
    // The decor view is the root of the activity window, so every id from the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BulkRechargeStatusActivity_ViewBinding(BulkRechargeStatusActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the error raised when it does not.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_bulkRecharge, "field 'mRecyclerview'", RecyclerView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.bulk_cancel, "field 'mCancel'", Button.class);
    target.mRechargeButton = Utils.findRequiredViewAsType(source, R.id.bulkdialog_Rechargehistory_Btn, "field 'mRechargeButton'", Button.class);
    target.mPending = Utils.findRequiredViewAsType(source, R.id.bulkpending, "field 'mPending'", Button.class);
    target.mComplete = Utils.findRequiredViewAsType(source, R.id.bulkcomplete, "field 'mComplete'", Button.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.bulk_empty, "field 'mEmpty'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_bulkrechargesearch, "field 'mSearch'", EditText.class);
    target.mRefreshbtn = Utils.findRequiredViewAsType(source, R.id.RefreshUpdate, "field 'mRefreshbtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    BulkRechargeStatusActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mCancel = null;
    target.mRechargeButton = null;
    target.mPending = null;
    target.mComplete = null;
    target.mEmpty = null;
    target.mSearch = null;
    target.mRefreshbtn = null;
  }
}
