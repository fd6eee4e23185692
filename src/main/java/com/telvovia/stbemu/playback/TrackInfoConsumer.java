/*
 * Applied by TrackInfoEmitter to each MediaPlayer.TrackInfo in list order, it turns audio tracks
 * into TrackInfo items carrying their index in the full list and a one-element language array. The
 * shared counter counts every track, so [video, audio, subtitle, audio] emits ids 1 and 3.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.telvovia.stbemu.player.TrackInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.atomic.AtomicInteger;

final class TrackInfoConsumer implements Consumer {

    private final ObservableEmitter emitter;
    /**
     * Shared across all calls for one subscription, so its value is the current track's index.
     */
    private final AtomicInteger trackIndex;

    private TrackInfoConsumer(ObservableEmitter emitter, AtomicInteger trackIndex) {
        this.emitter = emitter;
        this.trackIndex = trackIndex;
    }

    public static Consumer create(ObservableEmitter emitter, AtomicInteger trackIndex) {
        return new TrackInfoConsumer(emitter, trackIndex);
    }

    @Override
    public void accept(Object o) throws Exception {
        MediaPlayer.TrackInfo info = (MediaPlayer.TrackInfo) o;
        int trackType = info.getTrackType();
        // Audio tracks are emitted only while emitter.isDisposed() is false; the index advances either way.
        if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO && !emitter.isDisposed()) {
            emitter.onNext(new TrackInfo(trackIndex.get(), info.toString(), new String[]{info.getLanguage()}));
        }
        // Advancing for every track keeps ids equal to indexes in getTrackInfo's array, the form
        // MediaPlayer.selectTrack takes.
        trackIndex.getAndIncrement();
    }
}
