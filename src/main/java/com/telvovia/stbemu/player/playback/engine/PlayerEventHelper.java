/*
 * Logs an ExoPlayer 1 player's state changes and errors through the app Logger, each stamped with
 * the seconds since attach. The owner's name appears only in the start line. Call attach before
 * the player reports events: until then sessionStartTimeMs is 0, so each stamp would be the whole
 * time since boot.
 */
package com.telvovia.stbemu.player.playback.engine;

import android.os.SystemClock;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.Locale;

/**
 * Logs the ExoPlayer 1 player's own events for one session, from attach to detach, with the
 * seconds since attach.
 */
public class PlayerEventHelper implements ExoPlayer.Listener {

    private static final Logger LOG = Logger.getLogger(PlayerEventHelper.class);

    private final Player owner;
    /**
     * Set by attach from elapsedRealtime, which counts from boot and is not moved by wall-clock
     * changes.
     */
    private long sessionStartTimeMs;

    public PlayerEventHelper(Player owner) {
        this.owner = owner;
    }

    public void attach() {
        sessionStartTimeMs = SystemClock.elapsedRealtime();
        LOG.debug("start [" + owner.getName() + "]");
    }

    public void detach() {
        LOG.debug("end [" + getSessionTimeString() + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // The state is logged as ExoPlayer's raw int, not as a name.
        LOG.debug("state [" + getSessionTimeString() + ", " + playWhenReady + ", " + state + "]");
    }

    /**
     * Left empty on purpose; the listener interface requires it.
     */
    @Override
    public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        LOG.error("playerFailed [" + getSessionTimeString() + "]: " + e);
    }

    private String getSessionTimeString() {
        // Elapsed milliseconds divided by 1000, with two decimals in Locale.US so the separator is
        // always a dot: 1234 ms gives "1.23".
        return String.format(Locale.US, "%.2f", (SystemClock.elapsedRealtime() - sessionStartTimeMs) / 1000f);
    }
}
