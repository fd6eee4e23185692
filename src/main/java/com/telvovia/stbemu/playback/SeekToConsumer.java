package com.telvovia.stbemu.playback;

import com.a.a.a.b_2;
import com.google.android.exoplayer2.n;

/**
 * Binds a seek position so ExoPlayerEngine.seekPlayerTo can be applied later to whichever n is
 * passed in.
 */
final class SeekToConsumer implements b_2 {

    private final long position;

    private SeekToConsumer(long position) {
        this.position = position;
    }

    public static b_2 create(long position) {
        return new SeekToConsumer(position);
    }

    @Override
    public void a(Object instance) {
        ExoPlayerEngine.seekPlayerTo(position, (n) instance);
    }

}
