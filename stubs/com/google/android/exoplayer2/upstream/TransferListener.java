// Stand-in for ExoPlayer 2's TransferListener (r2.0, not served by any registry): no data is
// transferred, so it has no members.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
