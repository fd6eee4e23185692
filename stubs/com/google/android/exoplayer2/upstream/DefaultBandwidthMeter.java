// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (r2.0, not served by any registry): measures
// nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
