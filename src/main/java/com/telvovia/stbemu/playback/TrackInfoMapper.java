/*
 * Stateless singleton Function that wraps a MediaPlayer in Observable.create with a
 * TrackInfoEmitter; nothing is read from the player until the resulting Observable is subscribed.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.annimon.stream.function.Function;

import io.reactivex.Observable;

final class TrackInfoMapper implements Function {

    private static final TrackInfoMapper INSTANCE = new TrackInfoMapper();

    private TrackInfoMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return Observable.create(TrackInfoEmitter.create((MediaPlayer) o));
    }
}
