// Stand-in for ExoPlayer 2.9's LoadControl: only the type that ExoPlayerFactory takes.
package com.google.android.exoplayer2;

public interface LoadControl {
}
