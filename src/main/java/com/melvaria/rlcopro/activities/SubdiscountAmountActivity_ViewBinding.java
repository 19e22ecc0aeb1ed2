/*
 * Binds SubdiscountAmountActivity's RecyclerView, empty-state TextView and ProgressBar for
 * ButterKnife. The constructors look each view up by id under the given root, the decor view by
 * default, and fail if one is missing or of the wrong type. unbind clears all three fields and the
 * stored target, and throws if called a second time.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubdiscountAmountActivity_ViewBinding implements Unbinder {
  private SubdiscountAmountActivity target;

  public SubdiscountAmountActivity_ViewBinding(SubdiscountAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubdiscountAmountActivity_ViewBinding(SubdiscountAmountActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_areawises, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.areawiseEmptys, "field 'mEmpty'", TextView.class);
    // The progress bar is bound from an id named mdk, used as it stands.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mdk, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubdiscountAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mProgressBar = null;
  }
}
