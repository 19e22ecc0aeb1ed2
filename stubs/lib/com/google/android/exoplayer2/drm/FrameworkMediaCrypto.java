// Stand-in for ExoPlayer 2.9's FrameworkMediaCrypto: only a type argument of DrmSessionManager.
package com.google.android.exoplayer2.drm;

public final class FrameworkMediaCrypto {

    private FrameworkMediaCrypto() {
    }
}
