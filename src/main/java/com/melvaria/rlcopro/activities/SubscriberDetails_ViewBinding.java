/*
 * Binds SubscriberDetails' pager, tab layout, floating menu and two floating buttons from a root
 * view. It attaches debounced click listeners that forward the buttons to personalFabClicked and
 * editFabClicked. The two listened views are also kept in their own fields, so unbind() can detach
 * their listeners after nulling the activity's fields. unbind() may run only once.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.melvaria.rlcopro.R;

public class SubscriberDetails_ViewBinding implements Unbinder {
  private SubscriberDetails target;

  /**
   * Keeps the personal button so unbind() can remove its listener; view7f0a0402 does the same for
   * the edit button.
   */
  private View view7f0a0405;

  private View view7f0a0402;

  @UiThread
  public SubscriberDetails_ViewBinding(SubscriberDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriberDetails_ViewBinding(final SubscriberDetails target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.subscriber_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.subscriber_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mFabMenu = Utils.findRequiredViewAsType(source, R.id.fab_menu, "field 'mFabMenu'", FloatingActionMenu.class);
    // Lookup and type check are split so the same view object can both fill the field and receive
    // the listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.fab_sub_personal, "field 'mPersonalFb' and method 'personalFabClicked'");
    target.mPersonalFb = Utils.castView(view, R.id.fab_sub_personal, "field 'mPersonalFb'", FloatingActionButton.class);
    view7f0a0405 = view;
    // The debouncing listener suppresses a rapid second click, so a double tap does not replace
    // page 1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_edit_details, "field 'mEditFB' and method 'editFabClicked'");
    target.mEditFB = Utils.castView(view, R.id.fab_edit_details, "field 'mEditFB'", FloatingActionButton.class);
    view7f0a0402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editFabClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriberDetails target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mFabMenu = null;
    target.mPersonalFb = null;
    target.mEditFB = null;

    // Removing the listeners needs these stored views, because the activity's fields were already
    // nulled above.
    view7f0a0405.setOnClickListener(null);
    view7f0a0405 = null;
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
  }
}
