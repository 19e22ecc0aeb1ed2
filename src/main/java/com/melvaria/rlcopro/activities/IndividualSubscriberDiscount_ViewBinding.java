/*
 * Binds IndividualSubscriberDiscount's list, empty label, count text and search box into its
 * @BindView fields, and nulls them on unbind. The activity calls ButterKnife.bind in onCreate and
 * uses mSearch right after, so all four must be found for the screen to start.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class IndividualSubscriberDiscount_ViewBinding implements Unbinder {
  private IndividualSubscriberDiscount target;

  public IndividualSubscriberDiscount_ViewBinding(IndividualSubscriberDiscount target) {
    // Searching from the decor view means setContentView must run first, as the activity's
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public IndividualSubscriberDiscount_ViewBinding(IndividualSubscriberDiscount target, View source) {
    this.target = target;

    target.msmtlist = Utils.findRequiredViewAsType(source, R.id.rv_subscriberapp_list_dialog, "field 'msmtlist'", RecyclerView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", TextView.class);
    target.mcount = Utils.findRequiredViewAsType(source, R.id.Tv_Packagelist_subcount, "field 'mcount'", TextView.class);
    // Each id must be present with the listed widget type; the first that fails throws and stops
    // the binding.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search_smart_dialog, "field 'mSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    IndividualSubscriberDiscount target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msmtlist = null;
    target.mEmpty = null;
    target.mcount = null;
    target.mSearch = null;
  }
}
