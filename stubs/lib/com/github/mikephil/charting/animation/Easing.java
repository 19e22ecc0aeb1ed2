// Stand-in for MPAndroidChart 3.0's Easing: only the easing option the app names. The stand-in
// chart does not animate.
package com.github.mikephil.charting.animation;

public class Easing {

    private Easing() {
    }

    public enum EasingOption {
        EaseInCubic
    }
}
