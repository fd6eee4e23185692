// Stand-in for ExoPlayer 2's MediaCodecUtil (r2.0, not served by any registry): only its
// DecoderQueryException.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {

    public static class DecoderQueryException extends Exception {

        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }

    private MediaCodecUtil() {
    }
}
