/*
 * Connects the recycler, empty-state text and progress bar of SubscriberBasic to views looked up
 * by id in the source view. unbind nulls them together with the target, so a second unbind throws
 * IllegalStateException.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class SubscriberBasic_ViewBinding implements Unbinder {
  private SubscriberBasic target;

  public SubscriberBasic_ViewBinding(SubscriberBasic target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_areawises, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.areawiseEmptys, "field 'mEmpty'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mdk, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SubscriberBasic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmpty = null;
    target.mProgressBar = null;
  }
}
