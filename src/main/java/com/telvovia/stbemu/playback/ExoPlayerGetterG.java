/*
 * A single shared, stateless Function that maps a SimpleExoPlayer to the value of its getDuration,
 * boxed for the untyped Function interface.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class ExoPlayerGetterG implements Function {

    private static final ExoPlayerGetterG INSTANCE = new ExoPlayerGetterG();

    private ExoPlayerGetterG() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        // Input of any other type fails the cast.
        return ((SimpleExoPlayer) instance).getDuration();
    }

}
