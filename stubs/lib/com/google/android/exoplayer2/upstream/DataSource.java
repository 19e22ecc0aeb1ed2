// Stand-in for ExoPlayer 2.9's DataSource: only its Factory type, which media-source factories
// take. Nothing is read (no network).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
