/*
 * A single shared, stateless Function that maps a SimpleExoPlayer to its current playback
 * position, read through the ExoPlayer interface and boxed as an Object.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class ExoPlayerHCastFunction implements Function {

    private static final ExoPlayerHCastFunction INSTANCE = new ExoPlayerHCastFunction();

    private ExoPlayerHCastFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        // The widening cast to ExoPlayer changes only the static type used for the call, not which
        // object answers it.
        return ((ExoPlayer) (SimpleExoPlayer) instance).getCurrentPosition();
    }

}
