// Stand-in for ExoPlayer 2.9's AnalyticsListener: only the type that addAnalyticsListener takes;
// the stand-in player reports no analytics events.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsListener {
}
