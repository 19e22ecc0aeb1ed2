// Stand-in for ExoPlayer 2.9's TrackSelectionArray: only a parameter type of
// Player.EventListener.onTracksChanged, which the stand-in player never calls.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
