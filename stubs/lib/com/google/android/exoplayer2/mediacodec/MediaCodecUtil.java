// Stand-in for ExoPlayer 2.9's MediaCodecUtil: only its DecoderQueryException, which the app's
// error-message provider tests for. No decoding.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

    private MediaCodecUtil() {
    }

    /** The device's decoders could not be listed. */
    public static class DecoderQueryException extends Exception {

        public DecoderQueryException(Throwable cause) {
            super(cause);
        }
    }
}
