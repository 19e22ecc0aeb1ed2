package com.melvaria.rlcopro.helper;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.melvaria.rlcopro.model.ChartResponse;

import java.util.List;

/**
 * X-axis labels of a bar chart whose bar i is built from entry i of a list: the package name of
 * the entry (or its month-year when packageLabels is false, or the name is missing). Values with
 * no entry get no label.
 */
public class MyXValueFormatter implements IAxisValueFormatter {

    private final List<ChartResponse> mList;
    private final boolean mPackageLabels;

    public MyXValueFormatter(BarChart chart, List<ChartResponse> list, boolean packageLabels) {
        mList = list;
        mPackageLabels = packageLabels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= mList.size()) {
            return "";
        }
        ChartResponse entry = mList.get(index);
        String label = mPackageLabels ? entry.getmPackagename() : null;
        if (label == null) {
            label = entry.getmMonth();
        }
        return label != null ? label : "";
    }
}
