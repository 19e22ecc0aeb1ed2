/*
 * Finds NavigationActivity's toolbar, logo and fragment container by view id and stores them in
 * its fields; unbind clears them again.
 */
package com.melvaria.rlcopro.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvaria.rlcopro.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target) {
        // The one-argument form searches the activity's whole window decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", Toolbar.class);
        target.mnavigationLogo = Utils.findRequiredViewAsType(source, R.id.navigationlogo, "field 'mnavigationLogo'", ImageView.class);
        target.mFrameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container_nd, "field 'mFrameContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mnavigationLogo = null;
        target.mFrameContainer = null;
    }
}
