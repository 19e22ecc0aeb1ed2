// Stand-in for ExoPlayer 2.9's DefaultAllocator: allocates nothing (the stand-in buffers nothing).
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
