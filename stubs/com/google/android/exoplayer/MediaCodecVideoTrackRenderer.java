// Stand-in for ExoPlayer 1's MediaCodecVideoTrackRenderer (r1.5, not served by any registry): only
// MSG_SET_SURFACE, the message that hands the video renderer its surface.
package com.google.android.exoplayer;

public final class MediaCodecVideoTrackRenderer {

    public static final int MSG_SET_SURFACE = 1;

    private MediaCodecVideoTrackRenderer() {
    }
}
