// Stand-in for ExoPlayer 2's SsChunkSource (r2.0, not served by any registry): only its Factory
// type; the stand-in SmoothStreaming source loads no chunks.
package com.google.android.exoplayer2.source.smoothstreaming;

public interface SsChunkSource {

    interface Factory {
    }
}
