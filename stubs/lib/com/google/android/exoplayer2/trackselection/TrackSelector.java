// Stand-in for ExoPlayer 2.9's TrackSelector: only the type that ExoPlayerFactory takes.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
