/*
 * Binds DemoIRActivity's extra-button layout to its mExtra field and sends its clicks to
 * showExtraBuutonDialogFragment. The clicked view is kept in mExtraView so unbind can remove the
 * listener it attached.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class DemoIRActivity_ViewBinding implements Unbinder {
  private DemoIRActivity target;

  private View mExtraView;

  public DemoIRActivity_ViewBinding(DemoIRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DemoIRActivity_ViewBinding(final DemoIRActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast for the field and used as the click source; a missing id
    // throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.mBtn_extra, "field 'mExtra' and method 'showExtraBuutonDialogFragment'");
    target.mExtra = Utils.castView(view, R.id.mBtn_extra, "field 'mExtra'", LinearLayout.class);
    mExtraView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a burst
    // of taps does not open the dialog several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExtraBuutonDialogFragment();
      }
    });
  }

  @Override
  public void unbind() {
    DemoIRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExtra = null;

    // Removing the listener drops the view's link back to the activity held by the anonymous
    // class.
    mExtraView.setOnClickListener(null);
    mExtraView = null;
  }
}
