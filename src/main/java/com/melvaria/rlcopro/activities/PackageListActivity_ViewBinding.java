/*
 * Connects PackageListActivity's ViewPager and TabLayout fields to their views by resource id
 * under a root view, defaulting to the window's decor view. A missing view or one of the wrong
 * type throws an error naming the field. unbind nulls both fields and refuses to run twice.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;

public class PackageListActivity_ViewBinding implements Unbinder {
  private PackageListActivity target;

  public PackageListActivity_ViewBinding(PackageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageListActivity_ViewBinding(PackageListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager_packagelist, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.Tablayout_packageList, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PackageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
