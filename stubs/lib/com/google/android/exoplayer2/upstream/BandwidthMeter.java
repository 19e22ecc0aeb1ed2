// Stand-in for ExoPlayer 2.9's BandwidthMeter: only the type that AdaptiveTrackSelection.Factory
// takes. Nothing is measured (no network).
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
