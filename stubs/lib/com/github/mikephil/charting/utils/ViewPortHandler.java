// Stand-in for MPAndroidChart 3.0's ViewPortHandler: only a parameter type of
// IValueFormatter.getFormattedValue (the stand-in chart has no view port).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
