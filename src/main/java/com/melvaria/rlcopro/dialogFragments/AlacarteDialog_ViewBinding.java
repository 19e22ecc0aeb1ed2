/*
 * Attaches the alacarte dialog's view pager and tab layout from the inflated layout to its fields
 * and clears both on unbind. The constructor throws IllegalStateException if either id is missing
 * or has the wrong type.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;

public class AlacarteDialog_ViewBinding implements Unbinder {
  private AlacarteDialog target;

  public AlacarteDialog_ViewBinding(AlacarteDialog target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.subscriber_viewPager1, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.subscriber_tab1_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AlacarteDialog target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
