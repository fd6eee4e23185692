package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import b.b.e_2;
import b.b.f_2;
import b.b.g_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Emits the player's audio tracks through TrackInfoConsumer, numbering them against the player's
 * full track list.
 */
final class TrackInfoEmitter implements g_2 {

    private final MediaPlayer player;

    private TrackInfoEmitter(MediaPlayer player) {
        this.player = player;
    }

    public static g_2 create(MediaPlayer player) {
        return new TrackInfoEmitter(player);
    }

    /**
     * Failures while reading tracks are only printed, and m_() is still called afterwards.
     * Anything emitted before the failure stays emitted.
     */
    @Override
    public void a(f_2 emitter) throws Exception {
        try {
            AtomicInteger trackIndex = new AtomicInteger(0);
            e_2.a(player.getTrackInfo()).e(TrackInfoConsumer.create(emitter, trackIndex));
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        emitter.m_();
    }
}
