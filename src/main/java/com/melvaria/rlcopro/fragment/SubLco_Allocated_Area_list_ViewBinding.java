/*
 * Assigns the fragment's six view fields from the inflated layout, looking each one up by id and
 * expected class, and sets them back to null on unbind. The constructor throws if a view is absent
 * or has a different class. unbind may run only once, because a second call finds no target and
 * throws IllegalStateException.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubLco_Allocated_Area_list_ViewBinding implements Unbinder {
  private SubLco_Allocated_Area_list target;

  @UiThread
  public SubLco_Allocated_Area_list_ViewBinding(SubLco_Allocated_Area_list target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id cannot be found.
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.Pb_SubLcoProgressbar, "field 'mProgressIndicator'", ProgressBar.class);
    target.mAllocatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_allocated, "field 'mAllocatedRecyclerView'", RecyclerView.class);
    target.mremoveArea = Utils.findRequiredViewAsType(source, R.id.sublco_removearea, "field 'mremoveArea'", Button.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.Btn_Cancel_sublco, "field 'mCancel'", Button.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_allocated, "field 'mSearch'", EditText.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLco_Allocated_Area_list target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.mProgressIndicator = null;
    target.mAllocatedRecyclerView = null;
    target.mremoveArea = null;
    target.mCancel = null;
    target.mSearch = null;
    target.mEmpty = null;
  }
}
