// Stand-in for ExoPlayer 2's BandwidthMeter (r2.0, not served by any registry): nothing is
// measured, so it has no members.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
