/*
 * Binds ReportsActivity's layout field for ButterKnife. The constructors look up the required
 * LinearLayout by id under the given root, which is the window's decor view by default, and store
 * it in mNewMainLayout. unbind clears that field and the stored target.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class ReportsActivity_ViewBinding implements Unbinder {
  private ReportsActivity target;

  public ReportsActivity_ViewBinding(ReportsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportsActivity_ViewBinding(ReportsActivity target, View source) {
    this.target = target;

    target.mNewMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_lcoreportlayout, "field 'mNewMainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportsActivity target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewMainLayout = null;
  }
}
