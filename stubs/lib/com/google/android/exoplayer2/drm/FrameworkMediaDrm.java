// Stand-in for ExoPlayer 2.9's FrameworkMediaDrm: the app only declares a field of this type
// (always null) and releases it. No DRM.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaDrm {

    private FrameworkMediaDrm() {
    }

    public void release() {
    }
}
