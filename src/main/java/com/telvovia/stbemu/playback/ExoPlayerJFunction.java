/*
 * A single shared, stateless Function that maps a SimpleExoPlayer to its buffered percentage, read
 * through the ExoPlayer interface and boxed as an Object.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class ExoPlayerJFunction implements Function {

    private static final ExoPlayerJFunction INSTANCE = new ExoPlayerJFunction();

    private ExoPlayerJFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        // Input that is not a SimpleExoPlayer fails the inner cast.
        return ((ExoPlayer) (SimpleExoPlayer) instance).getBufferedPercentage();
    }

}
