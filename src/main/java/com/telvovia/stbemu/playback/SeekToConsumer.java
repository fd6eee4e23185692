/*
 * Holds one position fixed at creation. For every SimpleExoPlayer it is given, it calls
 * ExoPlayerEngine.seekPlayerTo with that position. A different position needs a new instance from
 * create.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.google.android.exoplayer2.SimpleExoPlayer;

final class SeekToConsumer implements Consumer {

    private final long position;

    private SeekToConsumer(long position) {
        this.position = position;
    }

    public static Consumer create(long position) {
        return new SeekToConsumer(position);
    }

    @Override
    public void accept(Object instance) {
        ExoPlayerEngine.seekPlayerTo(position, (SimpleExoPlayer) instance);
    }

}
