// Stand-in for ExoPlayer 2's DashChunkSource (r2.0, not served by any registry): only its Factory
// type; the stand-in DASH source loads no chunks.
package com.google.android.exoplayer2.source.dash;

public interface DashChunkSource {

    interface Factory {
    }
}
