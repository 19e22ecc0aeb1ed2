/*
 * Looks up eight views in a SubscriberListFragment's layout and stores them in that fragment's
 * fields, then clears those fields again. The constructor does all the lookups at once through
 * Butter Knife's Utils.findRequiredViewAsType, which throws if an id is missing from the layout or
 * the view is not the expected type. unbind nulls each field and the stored target so the fragment
 * stops holding the views. unbind works only once for a binding.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubscriberListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set to null by unbind, which is how a second unbind
   * is detected.
   */
  private SubscriberListFragment target;

  public SubscriberListFragment_ViewBinding(SubscriberListFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error message if the view is absent or the wrong
    // type.
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_subscriber_list_search, "field 'mSearchText'", EditText.class);
    target.msubheader = Utils.findRequiredViewAsType(source, R.id.subheader, "field 'msubheader'", TextView.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.sub_list_progress, "field 'mProgressIndicator'", ProgressBar.class);
    target.mAllListBtn = Utils.findRequiredViewAsType(source, R.id.btn_all_list, "field 'mAllListBtn'", Button.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.btn_specific_list, "field 'mSearchBtn'", Button.class);
    target.mTotalConnection = Utils.findRequiredViewAsType(source, R.id.TotalConnection, "field 'mTotalConnection'", TextView.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout_subdetails, "field 'mTableLayout'", TableLayout.class);
    target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.table_ll, "field 'mLinearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubscriberListFragment target = this.target;
    // A repeated unbind throws instead of doing nothing, because target was already set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchText = null;
    target.msubheader = null;
    target.mProgressIndicator = null;
    target.mAllListBtn = null;
    target.mSearchBtn = null;
    target.mTotalConnection = null;
    target.mTableLayout = null;
    target.mLinearlayout = null;
  }
}
