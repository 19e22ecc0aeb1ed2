// Stand-in for ExoPlayer 2.9's BehindLiveWindowException: a live stream moved past the position
// being played. The stand-in never raises it; the app only tests for it.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {

    public BehindLiveWindowException() {
    }
}
