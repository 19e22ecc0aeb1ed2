// Stand-in for ExoPlayer 2.9's AdaptiveTrackSelection: only its Factory, which the app hands to
// DefaultTrackSelector. No bitrate adaptation (no media is read).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection implements TrackSelection {

    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {

        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
