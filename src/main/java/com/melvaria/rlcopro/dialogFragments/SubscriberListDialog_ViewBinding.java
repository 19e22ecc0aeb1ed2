/*
 * Connects ten views from the subscriber-list layout to the matching fields of
 * SubscriberListDialog and later releases them. The constructor finds each id in the inflated
 * source view, checks that it exists and has the expected type, and assigns it to the field named
 * in the description string. unbind reverses this by nulling the same ten fields and clearing its
 * own target reference, so a later unbind call throws IllegalStateException instead of touching a
 * released dialog.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubscriberListDialog_ViewBinding implements Unbinder {
  private SubscriberListDialog target;

  public SubscriberListDialog_ViewBinding(SubscriberListDialog target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so a
    // mismatched layout fails at bind time and not on first use.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.btn_subscriber_cancel, "field 'mCancel'", Button.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_subscriber_list, "field 'mSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_subscriber_list_dialog, "field 'mRecyclerView'", RecyclerView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.subscriber_list_count, "field 'mCountView'", TextView.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.subscriber_dialog_pb, "field 'mProgressIndicator'", ProgressBar.class);
    target.mempty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mempty'", TextView.class);
    target.mHeading = Utils.findRequiredViewAsType(source, R.id.tv_managepackage_header, "field 'mHeading'", TextView.class);
    target.mSubHeading = Utils.findRequiredViewAsType(source, R.id.tvsub_header, "field 'mSubHeading'", TextView.class);
    target.mPdf = Utils.findRequiredViewAsType(source, R.id.btn_pdf, "field 'mPdf'", Button.class);
    target.mExcel = Utils.findRequiredViewAsType(source, R.id.btn_subexcel, "field 'mExcel'", Button.class);
  }

  @Override
  public void unbind() {
    SubscriberListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes this the single allowed unbind, and the nulls below let the
    // dialog drop its view references.
    this.target = null;

    target.mCancel = null;
    target.mSearch = null;
    target.mRecyclerView = null;
    target.mCountView = null;
    target.mProgressIndicator = null;
    target.mempty = null;
    target.mHeading = null;
    target.mSubHeading = null;
    target.mPdf = null;
    target.mExcel = null;
  }
}
