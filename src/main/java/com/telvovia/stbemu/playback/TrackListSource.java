/*
 * Adapts a track listing to RxJava's ObservableOnSubscribe. It holds the wrapper plus the track
 * count and type fixed when the Observable was built, and on each subscription hands the emitter
 * to emitTracks, which reads formats from the engine at that moment.
 */
package com.telvovia.stbemu.playback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.telvovia.stbemu.player.TrackInfo;

final class TrackListSource implements ObservableOnSubscribe<TrackInfo> {
    private final ExoPlayerWrapper owner;
    private final int trackCount;
    private final int trackType;

    private TrackListSource(ExoPlayerWrapper owner, int trackCount, int trackType) {
        this.owner = owner;
        this.trackCount = trackCount;
        this.trackType = trackType;
    }

    public static ObservableOnSubscribe<TrackInfo> create(ExoPlayerWrapper owner, int trackCount, int trackType) {
        return new TrackListSource(owner, trackCount, trackType);
    }

    @Override
    public void subscribe(ObservableEmitter<TrackInfo> subscriber) throws Exception {
        // Any exception from emitTracks leaves subscribe, and Observable.create delivers it to the
        // subscriber's onError.
        owner.emitTracks(trackCount, trackType, subscriber);
    }
}
