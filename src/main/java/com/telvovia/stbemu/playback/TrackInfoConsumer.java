package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.telvovia.stbemu.player.TrackInfo;

import b.b.d.d_2;
import b.b.f_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Called once per platform track. The shared counter advances for every track, so each emitted
 * index matches the player's own track numbering.
 */
final class TrackInfoConsumer implements d_2 {

    private final f_2 emitter;
    private final AtomicInteger trackIndex;

    private TrackInfoConsumer(f_2 emitter, AtomicInteger trackIndex) {
        this.emitter = emitter;
        this.trackIndex = trackIndex;
    }

    public static d_2 create(f_2 emitter, AtomicInteger trackIndex) {
        return new TrackInfoConsumer(emitter, trackIndex);
    }

    @Override
    public void a(Object o) throws Exception {
        MediaPlayer.TrackInfo info = (MediaPlayer.TrackInfo) o;
        int trackType = info.getTrackType();
        // Audio tracks are emitted only while emitter.b() is false; the index advances either way.
        if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO && !emitter.b()) {
            emitter.a(new TrackInfo(trackIndex.get(), info.toString(), new String[]{info.getLanguage()}));
        }
        trackIndex.getAndIncrement();
    }
}
