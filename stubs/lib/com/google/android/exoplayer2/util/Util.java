// Stand-in for ExoPlayer 2.9's util.Util: the SDK level, a user-agent string, and the stream type
// read from an address's extension (.mpd DASH, .m3u8 HLS, .ism SmoothStreaming, else a plain file).
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + Build.VERSION.RELEASE + ") ExoPlayerStandIn";
    }

    /** One of C.TYPE_DASH, TYPE_SS, TYPE_HLS, TYPE_OTHER, from overrideExtension if given. */
    public static int inferContentType(Uri uri, String overrideExtension) {
        String name = overrideExtension != null ? "." + overrideExtension : uri.getPath();
        if (name == null) {
            return C.TYPE_OTHER;
        }
        name = name.toLowerCase(Locale.ROOT);
        if (name.endsWith(".mpd")) {
            return C.TYPE_DASH;
        }
        if (name.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        }
        if (name.matches(".*\\.isml?(/manifest)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }
}
