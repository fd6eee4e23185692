// Stand-in for ExoPlayer 1's MediaCodecTrackRenderer (r1.5, not served by any registry): only its
// DecoderInitializationException, which a playback error may carry.
package com.google.android.exoplayer;

public abstract class MediaCodecTrackRenderer {

    public static class DecoderInitializationException extends Exception {

        public final String mimeType;
        public final boolean secureDecoderRequired;
        public final String decoderName;

        public DecoderInitializationException(String message, Throwable cause, String mimeType,
                boolean secureDecoderRequired, String decoderName) {
            super(message, cause);
            this.mimeType = mimeType;
            this.secureDecoderRequired = secureDecoderRequired;
            this.decoderName = decoderName;
        }
    }
}
