package com.telvovia.stbemu.playback;

import com.a.a.a.b_2;
import com.telvovia.stbemu.player.playback.engine.PlaybackEngine;

/**
 * Stateless, so one shared instance serves every call. It only clears playWhenReady and does not
 * release the engine.
 */
final class StopPlayerConsumer implements b_2<PlaybackEngine> {
    private static final StopPlayerConsumer INSTANCE = new StopPlayerConsumer();

    private StopPlayerConsumer() {
    }

    public static b_2<PlaybackEngine> getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(PlaybackEngine value) {
        value.setPlayWhenReady(false);
    }
}
