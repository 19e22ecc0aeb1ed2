// Stand-in for ExoPlayer 2.9's MappingTrackSelector: the stand-in player reads no media, so no
// tracks are ever mapped and getCurrentMappedTrackInfo() is always null (callers check for it).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector extends TrackSelector {

    /** Always null: no tracks are mapped. */
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return null;
    }

    /** The tracks each renderer could play; never made by the stand-in (it has no renderers). */
    public static final class MappedTrackInfo {

        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;

        private MappedTrackInfo() {
        }

        public int getRendererCount() {
            return 0;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            throw new IndexOutOfBoundsException("no renderers: " + rendererIndex);
        }

        /** 0: no tracks of the type. */
        public int getTypeSupport(int trackType) {
            return 0;
        }
    }
}
