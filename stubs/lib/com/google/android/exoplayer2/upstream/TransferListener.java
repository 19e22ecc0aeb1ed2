// Stand-in for ExoPlayer 2.9's TransferListener: only the type that DefaultDataSourceFactory
// takes. Nothing is transferred (no network).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
