/*
 * Connects NewPassWordDialog to its inflated layout. The constructor finds each required view by
 * id, assigns it to the dialog's matching field, and sets debounced click listeners that call
 * onCancel and onCreateClicked. unbind reverses this by nulling those fields and removing the
 * listeners, and it throws if called a second time.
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

public class NewPassWordDialog_ViewBinding implements Unbinder {
  private NewPassWordDialog target;

  /**
   * Held so that unbind can remove the cancel button's click listener.
   */
  private View view2131362457;

  /**
   * Held so that unbind can remove the create button's click listener.
   */
  private View view2131362458;

  public NewPassWordDialog_ViewBinding(NewPassWordDialog target, View source) {
    this.target = target;

    View view;
    // Fails, quoting the field and method names in its message, when the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_password_cancel, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.btn_password_cancel, "field 'mCancelBtn'", Button.class);
    view2131362457 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_create, "field 'mUpdateBtn' and method 'onCreateClicked'");
    target.mUpdateBtn = Utils.castView(view, R.id.btn_password_create, "field 'mUpdateBtn'", Button.class);
    view2131362458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClicked();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_new_password, "field 'mProgressBar'", ProgressBar.class);
    target.mPassWordNew = Utils.findRequiredViewAsType(source, R.id.password_new, "field 'mPassWordNew'", EditText.class);
    // The old-password row is bound as a plain TextView, matching the field's declared type.
    target.mPasswordOld = Utils.findRequiredViewAsType(source, R.id.password_old, "field 'mPasswordOld'", TextView.class);
    target.mPasswordtitle = Utils.findRequiredViewAsType(source, R.id.passtitle, "field 'mPasswordtitle'", TextView.class);
    target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.password_confirm, "field 'mPasswordConfirm'", EditText.class);
  }

  @Override
  public void unbind() {
    NewPassWordDialog target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelBtn = null;
    target.mUpdateBtn = null;
    target.mProgressBar = null;
    target.mPassWordNew = null;
    target.mPasswordOld = null;
    target.mPasswordtitle = null;
    target.mPasswordConfirm = null;

    // Removing the listeners stops the buttons from keeping a reference back to the dialog after
    // unbind.
    view2131362457.setOnClickListener(null);
    view2131362457 = null;
    view2131362458.setOnClickListener(null);
    view2131362458 = null;
  }
}
