/*
 * RxJava consumer bound to a VideoPlayer, a track and an offset; when a list arrives, it calls
 * applyAudioTrackOffset with those three and the list.
 */
package com.telvovia.stbemu.player;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TrackListConsumer2 implements Consumer {
    private final VideoPlayer player;
    private final TrackInfo trackInfo;
    private final int offset;

    private TrackListConsumer2(VideoPlayer player, TrackInfo trackInfo, int target) {
        this.player = player;
        this.trackInfo = trackInfo;
        // Takes its value from the constructor's target argument.
        this.offset = target;
    }

    public static Consumer create(VideoPlayer player, TrackInfo trackInfo, int target) {
        return new TrackListConsumer2(player, trackInfo, target);
    }

    @Override
    public void accept(Object object) throws Exception {
        player.applyAudioTrackOffset(trackInfo, offset, (List) object);
    }
}
