// Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter: measures nothing (no network).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {

    public DefaultBandwidthMeter() {
    }
}
