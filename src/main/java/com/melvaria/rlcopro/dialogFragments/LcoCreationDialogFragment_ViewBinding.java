/*
 * Fills the eight view fields of LcoCreationDialogFragment from its inflated layout and clears
 * them again. The constructor looks up each id under the source view and casts it to the field's
 * type. Utils.findRequiredViewAsType throws if a view is missing or of another type, so the layout
 * must hold every id. The target field is the only state: unbind nulls it before clearing the
 * fields, so a second call throws.
 */
package com.melvaria.rlcopro.dialogFragments;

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

import com.github.clans.fab.FloatingActionButton;
import com.melvaria.rlcopro.R;

public class LcoCreationDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding sets; null after unbind.
   */
  private LcoCreationDialogFragment target;

  @UiThread
  public LcoCreationDialogFragment_ViewBinding(LcoCreationDialogFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error if this lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sub_lco, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_sub_lco_creation, "field 'mProgressIndicator'", ProgressBar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_sub_lco, "field 'mSearch'", EditText.class);
    target.mNewSublcoCreationBtn = Utils.findRequiredViewAsType(source, R.id.fab_add_sublco, "field 'mNewSublcoCreationBtn'", FloatingActionButton.class);
    target.mSubLcoReportBtn = Utils.findRequiredViewAsType(source, R.id.fab_add_sublcoreport, "field 'mSubLcoReportBtn'", FloatingActionButton.class);
    target.mempty = Utils.findRequiredViewAsType(source, R.id.sub_empty, "field 'mempty'", TextView.class);
    target.mheaderusercomplaint = Utils.findRequiredViewAsType(source, R.id.header_lco_creation, "field 'mheaderusercomplaint'", TextView.class);
    target.offlinerecharge = Utils.findRequiredViewAsType(source, R.id.subofflinerech, "field 'offlinerecharge'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LcoCreationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them afterwards, such
    // as handleResponse run by a late network callback, would throw.
    target.mRecyclerView = null;
    target.mProgressIndicator = null;
    target.mSearch = null;
    target.mNewSublcoCreationBtn = null;
    target.mSubLcoReportBtn = null;
    target.mempty = null;
    target.mheaderusercomplaint = null;
    target.offlinerecharge = null;
  }
}
