package com.telvovia.stbemu.playback;

import com.a.a.a.b_2;
import com.google.android.exoplayer2.n;

/**
 * Stateless shared consumer that hands each n to ExoPlayerEngine.stopPlayer.
 */
final class PlayerStopConsumer implements b_2 {

    private static final PlayerStopConsumer INSTANCE = new PlayerStopConsumer();

    private PlayerStopConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object instance) {
        ExoPlayerEngine.stopPlayer((n) instance);
    }

}
