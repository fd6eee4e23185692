/*
 * A reusable stateless consumer that pauses an engine by clearing its play-when-ready flag. stop3
 * applies it through Optional, so a null engine is skipped.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.playback.engine.PlaybackEngine;

final class StopPlayerConsumer implements Consumer<PlaybackEngine> {
    private static final StopPlayerConsumer INSTANCE = new StopPlayerConsumer();

    private StopPlayerConsumer() {
    }

    public static Consumer<PlaybackEngine> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(PlaybackEngine value) {
        value.setPlayWhenReady(false);
    }
}
