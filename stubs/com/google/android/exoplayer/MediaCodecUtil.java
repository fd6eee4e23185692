// Stand-in for ExoPlayer 1's MediaCodecUtil (r1.5, not served by any registry): only its
// DecoderQueryException.
package com.google.android.exoplayer;

public final class MediaCodecUtil {

    public static class DecoderQueryException extends Exception {

        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }

    private MediaCodecUtil() {
    }
}
