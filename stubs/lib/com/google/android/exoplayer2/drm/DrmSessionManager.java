// Stand-in for ExoPlayer 2.9's DrmSessionManager: only the (always null) parameter type of
// DefaultRenderersFactory's constructor. No DRM.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager<T> {
}
