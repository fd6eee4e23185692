/*
 * A single shared, stateless Consumer that casts each item to SimpleExoPlayer and passes it to
 * ExoPlayerEngine.stopPlayer. Input of any other type fails the cast.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class PlayerStopConsumer implements Consumer {

    private static final PlayerStopConsumer INSTANCE = new PlayerStopConsumer();

    private PlayerStopConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object instance) {
        ExoPlayerEngine.stopPlayer((SimpleExoPlayer) instance);
    }

}
