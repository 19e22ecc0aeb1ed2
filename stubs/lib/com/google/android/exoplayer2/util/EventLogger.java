// Stand-in for ExoPlayer 2.9's EventLogger: an analytics listener that would log player events;
// the stand-in player reports none, so it logs nothing.
package com.google.android.exoplayer2.util;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

public class EventLogger implements AnalyticsListener {

    public EventLogger(MappingTrackSelector trackSelector) {
    }
}
