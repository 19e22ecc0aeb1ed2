// Stand-in for MPAndroidChart 3.0's ColorTemplate: a ready-made set of bar colours.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** Red, blue, green and amber of the Material palette. */
    public static final int[] MATERIAL_COLORS = {0xFFF44336, 0xFF2196F3, 0xFF4CAF50, 0xFFFFC107};

    private ColorTemplate() {
    }
}
