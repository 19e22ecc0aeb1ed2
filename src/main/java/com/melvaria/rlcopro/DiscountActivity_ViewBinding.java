/*
 * Binds views for DiscountActivity in the ButterKnife way. The constructors find the three views
 * in the given root, which is the window's decor view by default, and assign them to the
 * activity's fields; unbind sets those fields back to null. findRequiredViewAsType fails when a
 * view is missing or has another type. unbind throws IllegalStateException when called a second
 * time, because the first call clears the target.
 */
package com.melvaria.rlcopro;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiscountActivity_ViewBinding implements Unbinder {
    private DiscountActivity target;

    public DiscountActivity_ViewBinding(DiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.areawise_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_areawise, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.areawiseEmpty, "field 'mEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mRecyclerView = null;
        target.mEmpty = null;
    }
}
