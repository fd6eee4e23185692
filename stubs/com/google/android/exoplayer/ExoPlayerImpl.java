// Stand-in for ExoPlayer 1's ExoPlayerImpl (r1.5, not served by any registry). It decodes and
// renders nothing; it runs the player's states and listener calls as the real player does:
// prepare(renderers) goes to STATE_PREPARING, STATE_BUFFERING and STATE_READY, each change told to
// the Listeners by onPlayerStateChanged on the Looper of the thread that built the player (the
// main Looper when that thread has none). A playWhenReady change is told at once. Once ready with
// playWhenReady set, the clock runs. The tracks are the renderers' own. stop() goes to
// STATE_IDLE; after release() nothing more is told.
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArraySet;

final class ExoPlayerImpl implements ExoPlayer {

    private final Handler eventHandler;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final int[] selectedTrackIndices;
    private TrackRenderer[] renderers;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long clockStartMs;

    ExoPlayerImpl(int rendererCount) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        eventHandler = new Handler(looper);
        selectedTrackIndices = new int[rendererCount];
    }

    @Override
    public void prepare(TrackRenderer... renderers) {
        this.renderers = renderers;
        eventHandler.removeCallbacksAndMessages(null);
        positionMs = 0;
        eventHandler.post(() -> changeState(STATE_PREPARING));
        eventHandler.post(() -> changeState(STATE_BUFFERING));
        eventHandler.post(() -> changeState(STATE_READY));
    }

    @Override
    public int getTrackCount(int rendererIndex) {
        return renderers == null ? 0 : renderers[rendererIndex].getTrackCount();
    }

    /**
     * Null for a track the renderer does not have.
     */
    @Override
    public MediaFormat getTrackFormat(int rendererIndex, int trackIndex) {
        return trackIndex < 0 || trackIndex >= getTrackCount(rendererIndex) ? null
                : renderers[rendererIndex].getFormat(trackIndex);
    }

    @Override
    public void setSelectedTrack(int rendererIndex, int trackIndex) {
        selectedTrackIndices[rendererIndex] = trackIndex;
    }

    @Override
    public int getSelectedTrack(int rendererIndex) {
        return selectedTrackIndices[rendererIndex];
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            positionMs = getCurrentPosition();
            clockStartMs = SystemClock.elapsedRealtime();
            this.playWhenReady = playWhenReady;
            for (Listener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        clockStartMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void stop() {
        eventHandler.removeCallbacksAndMessages(null);
        eventHandler.post(() -> changeState(STATE_IDLE));
    }

    @Override
    public void release() {
        eventHandler.removeCallbacksAndMessages(null);
        listeners.clear();
        positionMs = getCurrentPosition();
        playbackState = STATE_IDLE;
        renderers = null;
    }

    /**
     * An error from the target is told to the Listeners, as the real player tells errors from its
     * playback thread.
     */
    @Override
    public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
        try {
            target.handleMessage(messageType, message);
        } catch (ExoPlaybackException e) {
            for (Listener listener : listeners) {
                listener.onPlayerError(e);
            }
        }
    }

    @Override
    public long getDuration() {
        return UNKNOWN_TIME;
    }

    @Override
    public long getCurrentPosition() {
        boolean running = playbackState == STATE_READY && playWhenReady;
        return running ? positionMs + SystemClock.elapsedRealtime() - clockStartMs : positionMs;
    }

    @Override
    public int getBufferedPercentage() {
        // The real player gives 0 while the duration is unknown.
        return 0;
    }

    private void changeState(int state) {
        positionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        playbackState = state;
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
