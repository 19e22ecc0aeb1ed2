// Stand-in for ExoPlayer 2.9's TrackGroupArray: a list of track groups. The stand-in player finds
// no tracks (it reads no media), so nothing makes one but a test.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {

    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupArray(TrackGroup... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        return groups[index];
    }
}
