/*
 * A single shared, stateless Consumer that casts each item it receives to SimpleExoPlayer and
 * passes it to ExoPlayerEngine.performPlayerAction.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class ExoPlayerActionConsumer implements Consumer {

    private static final ExoPlayerActionConsumer INSTANCE = new ExoPlayerActionConsumer();

    private ExoPlayerActionConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object instance) {
        // Input that is not a SimpleExoPlayer fails this cast before the engine is reached.
        ExoPlayerEngine.performPlayerAction((SimpleExoPlayer) instance);
    }

}
