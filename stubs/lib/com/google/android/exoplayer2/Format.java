// Stand-in for ExoPlayer 2.9's Format: the one field the app reads (bitrate) of a track's format.
package com.google.android.exoplayer2;

public final class Format {

    public final int bitrate;

    public Format(int bitrate) {
        this.bitrate = bitrate;
    }
}
