/*
 * On each subscription, reads the captured player's track list and feeds it through
 * TrackInfoConsumer, which emits the audio tracks. A caught exception is printed, not emitted as
 * an error, and the stream then completes.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.atomic.AtomicInteger;

final class TrackInfoEmitter implements ObservableOnSubscribe {

    private final MediaPlayer player;

    private TrackInfoEmitter(MediaPlayer player) {
        this.player = player;
    }

    public static ObservableOnSubscribe create(MediaPlayer player) {
        return new TrackInfoEmitter(player);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        try {
            // A new counter per subscription, so a second subscriber also starts from index 0.
            AtomicInteger trackIndex = new AtomicInteger(0);
            Observable.fromArray(player.getTrackInfo()).forEach(TrackInfoConsumer.create(emitter, trackIndex));
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached after a caught failure too, so a failing getTrackInfo yields an empty or
        // shortened stream that completes normally.
        emitter.onComplete();
    }
}
