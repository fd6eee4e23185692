/*
 * A single shared, stateless Function that casts each item to SimpleExoPlayer and returns whatever
 * ExoPlayerEngine.readPlayerState gives for it.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class ExoPlayerStateFunction implements Function {

    private static final ExoPlayerStateFunction INSTANCE = new ExoPlayerStateFunction();

    private ExoPlayerStateFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        // Input that is not a SimpleExoPlayer fails this cast before the engine is called.
        return ExoPlayerEngine.readPlayerState((SimpleExoPlayer) instance);
    }

}
