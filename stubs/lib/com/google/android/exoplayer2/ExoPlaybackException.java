// Stand-in for ExoPlayer 2.9's ExoPlaybackException: a playback error of a given type with its
// cause. The stand-in player never raises one (it decodes nothing and loads nothing).
package com.google.android.exoplayer2;

import java.io.IOException;

public final class ExoPlaybackException extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;

    /** TYPE_SOURCE or TYPE_RENDERER. */
    public final int type;

    public ExoPlaybackException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }

    /** The loading error; only for TYPE_SOURCE. */
    public IOException getSourceException() {
        if (type != TYPE_SOURCE) {
            throw new IllegalStateException("not a source error");
        }
        return (IOException) getCause();
    }

    /** The decoder error; only for TYPE_RENDERER. */
    public Exception getRendererException() {
        if (type != TYPE_RENDERER) {
            throw new IllegalStateException("not a renderer error");
        }
        return (Exception) getCause();
    }
}
