/*
 * Connects SubLcoAreaDialogFragment to its inflated layout by looking up the pager and tab views
 * by id and assigning them to the fragment's fields. unbind clears them again.
 */
package com.melvaria.rlcopro.dialogFragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;

public class SubLcoAreaDialogFragment_ViewBinding implements Unbinder {
  private SubLcoAreaDialogFragment target;

  public SubLcoAreaDialogFragment_ViewBinding(SubLcoAreaDialogFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.Sublco_ViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.SublcoArea_Tab_Layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SubLcoAreaDialogFragment target = this.target;
    // Clearing the target before nulling the fields makes a second unbind call throw, not repeat
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
