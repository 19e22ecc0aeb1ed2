// Stand-in for ExoPlayer 2.9's RenderersFactory: only the type that ExoPlayerFactory takes.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
