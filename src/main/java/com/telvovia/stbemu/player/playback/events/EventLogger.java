/*
 * Writes ExoPlayer 2 player, track-selection and metadata events to the Android log under the tag
 * "EventLogger". The clock starts in the constructor and never resets, so one instance per player
 * keeps times relative to that player's start. Errors go to Log.e with the exception, and the
 * other events go to Log.d. Every event here except the loading flag is stamped with the session
 * time.
 */
package com.telvovia.stbemu.player.playback.events;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelections;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.Locale;

/**
 * Logs the events of one ExoPlayerEngine player: ExoPlayerEngine builds one with each player and
 * registers it as every listener the player, its track selector and its media source take. Times
 * are seconds since it was built.
 */
public class EventLogger implements ExoPlayer.EventListener, AudioRendererEventListener,
        VideoRendererEventListener, AdaptiveMediaSourceEventListener, ExtractorMediaSource.EventListener,
        TrackSelector.EventListener<MappingTrackSelector.MappedTrackInfo>, MetadataRenderer.Output<Object> {

    private static final String TAG = "EventLogger";

    /**
     * Set once from elapsedRealtime, so the stamps are not moved by wall-clock changes.
     */
    private final long startTimeMs;

    public EventLogger() {
        startTimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // This is the only event logged without a session time.
        Log.d(TAG, "loading [" + isLoading + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // The state int is shortened to one letter by getStateString.
        Log.d(TAG, "state [" + getSessionTimeString() + ", " + playWhenReady + ", " + getStateString(state) + "]");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
        Log.d(TAG, "timelineChanged [" + getSessionTimeString() + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        // Passing e as the third argument makes Log print its stack trace as well as its message.
        Log.e(TAG, "playerFailed [" + getSessionTimeString() + "]", e);
    }

    @Override
    public void onPositionDiscontinuity() {
        Log.d(TAG, "positionDiscontinuity [" + getSessionTimeString() + "]");
    }

    @Override
    public void onTrackSelectionsChanged(TrackSelections<? extends MappingTrackSelector.MappedTrackInfo> trackSelections) {
        // Only the number of renderer slots in the selection is logged, not the tracks chosen.
        Log.d(TAG, "tracksChanged [" + getSessionTimeString() + ", " + trackSelections.length + " renderers]");
    }

    @Override
    public void onMetadata(Object metadata) {
        // Concatenation uses the metadata's toString, so a null value prints "null".
        Log.d(TAG, "metadata [" + getSessionTimeString() + ", " + metadata + "]");
    }

    private String getSessionTimeString() {
        // Elapsed milliseconds over 1000 with two decimals in Locale.US: 2500 ms after
        // construction gives "2.50".
        return String.format(Locale.US, "%.2f", (SystemClock.elapsedRealtime() - startTimeMs) / 1000f);
    }

    private static String getStateString(int state) {
        switch (state) {
            case ExoPlayer.STATE_BUFFERING:
                return "B";
            case ExoPlayer.STATE_ENDED:
                return "E";
            case ExoPlayer.STATE_IDLE:
                return "I";
            case ExoPlayer.STATE_READY:
                return "R";
            default:
                return "?";
        }
    }
}
