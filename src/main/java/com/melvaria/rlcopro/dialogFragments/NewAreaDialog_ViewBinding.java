/*
 * Connects NewAreaDialog to its inflated layout. The constructor finds each required view by id,
 * stores it in the dialog's fields, and wires the two buttons to onCancel and onNewClicked. unbind
 * clears those fields and removes the click listeners, and it may run only once.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class NewAreaDialog_ViewBinding implements Unbinder {
  private NewAreaDialog target;

  /**
   * Held so that unbind can remove the cancel button's click listener.
   */
  private View view2131362424;

  /**
   * Held so that unbind can remove the create button's click listener.
   */
  private View view2131362451;

  public NewAreaDialog_ViewBinding(NewAreaDialog target, View source) {
    this.target = target;

    View view;
    // Fails, quoting the field and method names in its message, when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_cancel_area, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_cancel_area, "field 'mCancelBtn'", Button.class);
    view2131362424 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_area, "field 'mNewBtn' and method 'onNewClicked'");
    target.mNewBtn = Utils.castView(view, R.id.btn_new_area, "field 'mNewBtn'", Button.class);
    view2131362451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewClicked();
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mProgressIndicator = Utils.findRequiredViewAsType(source, R.id.pb_new_area, "field 'mProgressIndicator'", ProgressBar.class);
    target.mAreaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mAreaName'", EditText.class);
    target.mAreaPinCode = Utils.findRequiredViewAsType(source, R.id.area_pincode, "field 'mAreaPinCode'", EditText.class);
  }

  @Override
  public void unbind() {
    NewAreaDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mNewBtn = null;
    target.mProgressIndicator = null;
    target.mAreaName = null;
    target.mAreaPinCode = null;

    view2131362424.setOnClickListener(null);
    view2131362424 = null;
    view2131362451.setOnClickListener(null);
    view2131362451 = null;
  }
}
