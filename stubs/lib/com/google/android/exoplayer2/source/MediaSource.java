// Stand-in for ExoPlayer 2.9's MediaSource: a piece of media for the player, here only the address
// it was made for (no loading, no network).
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    /** Stand-in only (for tests): the address this source was made for. */
    Uri getUri();
}
