/*
 * Fills the fragment's view fields from an inflated layout and clears them again when asked. The
 * constructor looks up each field's view by id and expected type, so a missing id or a wrong type
 * fails right there. unbind sets every field back to null and drops the fragment reference; a
 * second call throws.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class RecurringFragment_ViewBinding implements Unbinder {
  private RecurringFragment target;

  /**
   * Each lookup names its field in the error message, so a layout without one of these ids or with
   * the wrong view type fails at bind time, not at first use.
   */
  public RecurringFragment_ViewBinding(RecurringFragment target, View source) {
    this.target = target;

    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'mSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.Recurring_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyTextview = Utils.findRequiredViewAsType(source, R.id.Tv_managepackage_empty, "field 'mEmptyTextview'", TextView.class);
    target.mPagespinner = Utils.findRequiredViewAsType(source, R.id.Spinner_recurring_page, "field 'mPagespinner'", SearchableSpinner.class);
    target.mRecurringCount = Utils.findRequiredViewAsType(source, R.id.Tv_recurring_Count, "field 'mRecurringCount'", TextView.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.Btn_Recurring_Search, "field 'mSearchBtn'", Button.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.et_Recurring_List_Search, "field 'mSearchView'", EditText.class);
    target.mAllRecurring = Utils.findRequiredViewAsType(source, R.id.Btn_Recurring_All, "field 'mAllRecurring'", Button.class);
    target.mOnRecurring = Utils.findRequiredViewAsType(source, R.id.Btn_Recurring_On, "field 'mOnRecurring'", Button.class);
    target.mOffRecurring = Utils.findRequiredViewAsType(source, R.id.Btn_Recurring_Off, "field 'mOffRecurring'", Button.class);
  }

  @Override
  public void unbind() {
    RecurringFragment target = this.target;
    // The target is nulled before the fields, so calling unbind twice hits this exception instead
    // of clearing a fragment a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mRecyclerView = null;
    target.mEmptyTextview = null;
    target.mPagespinner = null;
    target.mRecurringCount = null;
    target.mSearchBtn = null;
    target.mSearchView = null;
    target.mAllRecurring = null;
    target.mOnRecurring = null;
    target.mOffRecurring = null;
  }
}
