/*
 * Fills each bound view field of LcoDiscountFragment by looking up its id in the inflated layout
 * and casting it to the field's type, then sets them all back to null in unbind. The constructor
 * must get a view tree that holds all ten ids, since findRequiredViewAsType fails on a missing
 * view or one of another type.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class LcoDiscountFragment_ViewBinding implements Unbinder {
  private LcoDiscountFragment target;

  /**
   * Must run on the UI thread, after inflation and before the fragment reads any of these fields.
   */
  @UiThread
  public LcoDiscountFragment_ViewBinding(LcoDiscountFragment target, View source) {
    this.target = target;

    target.mAreaSpinner = Utils.findRequiredViewAsType(source, R.id.SpinnerName, "field 'mAreaSpinner'", SearchableSpinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.areawise_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_areawise, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.areawiseEmpty, "field 'mEmpty'", TextView.class);
    target.mlayout = Utils.findRequiredViewAsType(source, R.id.ll_areawise, "field 'mlayout'", LinearLayout.class);
    target.mheadidtv = Utils.findRequiredViewAsType(source, R.id.mheadid, "field 'mheadidtv'", TextView.class);
    target.mdlayout = Utils.findRequiredViewAsType(source, R.id.dk, "field 'mdlayout'", LinearLayout.class);
    target.mSelectArea = Utils.findRequiredViewAsType(source, R.id.Tv_selectarea, "field 'mSelectArea'", LinearLayout.class);
    target.mRadioAll = Utils.findRequiredViewAsType(source, R.id.radioall, "field 'mRadioAll'", RadioButton.class);
    target.mRadioSelect = Utils.findRequiredViewAsType(source, R.id.radioselect, "field 'mRadioSelect'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LcoDiscountFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on the old view tree; any later use of these
    // fields before a new bind throws NullPointerException.
    target.mAreaSpinner = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mlayout = null;
    target.mheadidtv = null;
    target.mdlayout = null;
    target.mSelectArea = null;
    target.mRadioAll = null;
    target.mRadioSelect = null;
  }
}
