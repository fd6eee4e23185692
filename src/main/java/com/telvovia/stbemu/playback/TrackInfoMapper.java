package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

/**
 * Stateless shared mapper that wraps each player in a TrackInfoEmitter and passes it to
 * b.b.e_2.a().
 */
final class TrackInfoMapper implements com.annimon.stream.function.Function {

    private static final TrackInfoMapper INSTANCE = new TrackInfoMapper();

    private TrackInfoMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return io.reactivex.Observable.create(TrackInfoEmitter.create((MediaPlayer) o));
    }
}
