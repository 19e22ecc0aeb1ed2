// Stand-in for ExoPlayer 2.9's ui.AspectRatioFrameLayout: a plain FrameLayout; the app only reads
// its RESIZE_MODE_FILL constant (stretch to the view's bounds).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {

    public static final int RESIZE_MODE_FILL = 3;

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
