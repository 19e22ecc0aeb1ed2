// Stand-in for ExoPlayer 2.9's TrackSelection: only the type of its Factory, which
// DefaultTrackSelector takes. Nothing is selected (no media is read).
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
