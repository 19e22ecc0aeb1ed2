/*
 * Binds the single bar chart view of Monthwise_baractivebasepackcount from its inflated layout,
 * throwing if the id is missing or the view is not a BarChart. unbind nulls that field once and
 * throws if called again.
 */
package com.melvaria.rlcopro.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.melvaria.rlcopro.R;

public class Monthwise_baractivebasepackcount_ViewBinding implements Unbinder {
    private Monthwise_baractivebasepackcount target;

    public Monthwise_baractivebasepackcount_ViewBinding(Monthwise_baractivebasepackcount target, View source) {
        this.target = target;

        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_month, "field 'mBarChart'", BarChart.class);
    }

    @Override
    public void unbind() {
        Monthwise_baractivebasepackcount target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarChart = null;
    }
}
