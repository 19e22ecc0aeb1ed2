/*
 * Connects the seven annotated view fields of StreetSettingsFragment to the inflated layout, and
 * routes clicks on the New and Cancel buttons to onNewClicked and onCancelClicked. The two button
 * views are kept in fields so unbind can detach their click listeners. unbind nulls every field
 * and rejects a second call.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class StreetSettingsFragment_ViewBinding implements Unbinder {
  private StreetSettingsFragment target;

  /**
   * Holds the New button so unbind can remove its listener; view2131362473 does the same for
   * Cancel.
   */
  private View view2131362475;

  private View view2131362473;

  @UiThread
  public StreetSettingsFragment_ViewBinding(final StreetSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_street_settings, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first because the same view is both stored in the field and given
    // a click listener; the message names both uses for the failure text.
    view = Utils.findRequiredView(source, R.id.btn_street_new, "field 'mNewBtn' and method 'onNewClicked'");
    target.mNewBtn = Utils.castView(view, R.id.btn_street_new, "field 'mNewBtn'", Button.class);
    view2131362475 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling onNewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_street_cancel, "field 'mCancelBtn' and method 'onCancelClicked'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_street_cancel, "field 'mCancelBtn'", Button.class);
    view2131362473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_street_list, "field 'mSearch'", EditText.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_street_list, "field 'mProgressIndicator'", ProgressBar.class);
    target.mempty = Utils.findRequiredViewAsType(source, R.id.Tv_EmptyList, "field 'mempty'", TextView.class);
    target.mstreetheader = Utils.findRequiredViewAsType(source, R.id.header_street_list, "field 'mstreetheader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetSettingsFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNewBtn = null;
    target.mCancelBtn = null;
    target.mSearch = null;
    target.mProgressIndicator = null;
    target.mempty = null;
    target.mstreetheader = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    view2131362475.setOnClickListener(null);
    view2131362475 = null;
    view2131362473.setOnClickListener(null);
    view2131362473 = null;
  }
}
