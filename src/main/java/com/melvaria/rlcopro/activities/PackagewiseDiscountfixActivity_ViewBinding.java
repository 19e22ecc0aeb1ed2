/*
 * Connects PackagewiseDiscountfixActivity's progress bar, RecyclerView and empty-list TextView to
 * its fields by resource id under a root view. A missing view or one of the wrong type throws an
 * error naming the field. unbind nulls all three fields and throws if the bindings were already
 * cleared.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class PackagewiseDiscountfixActivity_ViewBinding implements Unbinder {
  private PackagewiseDiscountfixActivity target;

  public PackagewiseDiscountfixActivity_ViewBinding(PackagewiseDiscountfixActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PackagewiseDiscountfixActivity_ViewBinding(PackagewiseDiscountfixActivity target,
      View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mpkg_wise, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_basepacklist, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.nolist_package, "field 'mEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PackagewiseDiscountfixActivity target = this.target;
    // The stored target is nulled before the fields, so a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
