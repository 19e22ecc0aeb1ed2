/*
 * Connects the view fields of SubLco_NotAllocated_Arealist to views found by id in an inflated
 * layout, and releases them again. The constructor looks up each field in the source view, and
 * unbind clears the target reference and every view field.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubLco_NotAllocated_Arealist_ViewBinding implements Unbinder {
  private SubLco_NotAllocated_Arealist target;

  public SubLco_NotAllocated_Arealist_ViewBinding(SubLco_NotAllocated_Arealist target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all six views.
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_SubLcoProgressbar, "field 'mProgressIndicator'", ProgressBar.class);
    target.mNotAllocatedRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_SubLco_NotallocatedArea, "field 'mNotAllocatedRecyclerview'", RecyclerView.class);
    target.mAddarea = Utils.findRequiredViewAsType(source, R.id.Btn_Sublco_Addarea, "field 'mAddarea'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_Cancel_sublco, "field 'mCancel'", Button.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmptyTv'", TextView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_Notallocated_Arealist, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SubLco_NotAllocated_Arealist target = this.target;
    // A second call to unbind fails here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressIndicator = null;
    target.mNotAllocatedRecyclerview = null;
    target.mAddarea = null;
    target.mCancel = null;
    target.mEmptyTv = null;
    target.mSearch = null;
  }
}
