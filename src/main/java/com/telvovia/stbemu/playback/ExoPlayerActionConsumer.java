package com.telvovia.stbemu.playback;

import com.a.a.a.b_2;
import com.google.android.exoplayer2.n;

/**
 * Stateless shared consumer that hands each n it receives to ExoPlayerEngine.performPlayerAction.
 */
final class ExoPlayerActionConsumer implements b_2 {

    private static final ExoPlayerActionConsumer INSTANCE = new ExoPlayerActionConsumer();

    private ExoPlayerActionConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object instance) {
        ExoPlayerEngine.performPlayerAction((n) instance);
    }

}
