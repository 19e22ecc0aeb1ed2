// Stand-in for MPAndroidChart 3.0's Description: the chart's description text, here only whether
// it is shown.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
