/*
 * Wires NewStreetDialog's annotated fields and click handlers to views in the inflated layout, and
 * undoes that wiring on unbind. The constructor finds each required view by id, casts it to the
 * field's type and assigns it. The two buttons also get debounced listeners that call onCreate and
 * onCancel. Their views are kept so unbind can detach those listeners and then null out every
 * bound field.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;
import com.melvaria.rlcopro.helper.SearchableSpinner;

public class NewStreetDialog_ViewBinding implements Unbinder {
  private NewStreetDialog target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View createBtnView;
  private View cancelBtnView;

  public NewStreetDialog_ViewBinding(final NewStreetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_street_create, "field 'mCreateBtn' and method 'onCreate'");
    target.mCreateBtn = Utils.castView(view, R.id.btn_street_create, "field 'mCreateBtn'", Button.class);
    createBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls onCreate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_street_new_cancel, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_street_new_cancel, "field 'mCancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mspintext = Utils.findRequiredViewAsType(source, R.id.areaspin, "field 'mspintext'", TextView.class);
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_new_street, "field 'mProgressIndicator'", ProgressBar.class);
    target.mSpinnerAreaList = Utils.findRequiredViewAsType(source, R.id.street_spinner_area_list, "field 'mSpinnerAreaList'", SearchableSpinner.class);
    target.mStreetName = Utils.findRequiredViewAsType(source, R.id.street_name, "field 'mStreetName'", EditText.class);
  }

  @Override
  public void unbind() {
    NewStreetDialog target = this.target;
    // Clearing target means a second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateBtn = null;
    target.mCancelBtn = null;
    target.mspintext = null;
    target.mProgressIndicator = null;
    target.mSpinnerAreaList = null;
    target.mStreetName = null;

    createBtnView.setOnClickListener(null);
    createBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
