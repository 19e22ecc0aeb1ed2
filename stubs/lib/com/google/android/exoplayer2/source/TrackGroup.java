// Stand-in for ExoPlayer 2.9's TrackGroup: the formats of one group of tracks. The stand-in player
// finds no tracks (it reads no media), so nothing makes one but a test.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {

    public final int length;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
