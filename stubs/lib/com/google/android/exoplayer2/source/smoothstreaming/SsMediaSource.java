// Stand-in for ExoPlayer 2.9's SsMediaSource: a SmoothStreaming stream, here only its address (no loading, no network).
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource implements MediaSource {

    private final Uri uri;

    private SsMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /** Makes sources that would load through the given data sources. */
    public static final class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri);
        }
    }
}
