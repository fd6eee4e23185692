// Stand-in for ExoPlayer 1's MimeTypes (r1.5, not served by any registry): isAudio and isVideo.
package com.google.android.exoplayer.util;

public final class MimeTypes {

    private MimeTypes() {
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
