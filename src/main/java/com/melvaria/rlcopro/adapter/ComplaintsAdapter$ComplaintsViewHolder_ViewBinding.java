/*
 * Finds the four text views of a ComplaintsAdapter.ComplaintsViewHolder row by id and assigns them
 * to the holder, then nulls them on unbind. Clearing target in unbind makes a second call throw.
 */
package com.melvaria.rlcopro.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ComplaintsAdapter$ComplaintsViewHolder_ViewBinding implements Unbinder {
  private ComplaintsAdapter.ComplaintsViewHolder target;

  @UiThread
  public ComplaintsAdapter$ComplaintsViewHolder_ViewBinding(ComplaintsAdapter.ComplaintsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is absent, so the row layout must
    // contain all four views.
    target.mSmartCard = Utils.findRequiredViewAsType(source, R.id.rv_smartCard, "field 'mSmartCard'", TextView.class);
    target.mComplaintsName = Utils.findRequiredViewAsType(source, R.id.rv_complaint_name, "field 'mComplaintsName'", TextView.class);
    target.mComplaintsDescription = Utils.findRequiredViewAsType(source, R.id.rv_complaint_description, "field 'mComplaintsDescription'", TextView.class);
    target.mComplaintStatus = Utils.findRequiredViewAsType(source, R.id.rv_complaint_status, "field 'mComplaintStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsAdapter.ComplaintsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartCard = null;
    target.mComplaintsName = null;
    target.mComplaintsDescription = null;
    target.mComplaintStatus = null;
  }
}
