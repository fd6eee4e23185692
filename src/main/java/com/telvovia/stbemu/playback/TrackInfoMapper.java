package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

/**
 * Stateless shared mapper that wraps each player in a TrackInfoEmitter and passes it to
 * b.b.e_2.a().
 */
final class TrackInfoMapper implements com.a.a.a.c_2 {

    private static final TrackInfoMapper INSTANCE = new TrackInfoMapper();

    private TrackInfoMapper() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return b.b.e_2.a(TrackInfoEmitter.create((MediaPlayer) o));
    }
}
