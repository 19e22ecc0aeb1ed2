// Stand-in for MPAndroidChart 3.0's LargeValueFormatter: axis labels with a thousands suffix,
// e.g. 950 -> "950", 1500 -> "1.5k", 2000000 -> "2m".
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * This is only an axis formatter here; the library class also implements IValueFormatter for bar
 * values.
 */
public class LargeValueFormatter implements IAxisValueFormatter {

    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    public LargeValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        double v = value;
        int i = 0;
        while (Math.abs(v) >= 1000 && i < SUFFIXES.length - 1) {
            v /= 1000;
            i++;
        }
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(v) + SUFFIXES[i];
    }
}
