// Stand-in for ExoPlayer 1's ExoPlaybackException (r1.5, not served by any registry).
package com.google.android.exoplayer;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
