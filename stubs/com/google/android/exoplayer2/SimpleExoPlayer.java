// Stand-in for ExoPlayer 2's SimpleExoPlayer (r2.0, not served by any registry). It decodes and
// renders nothing; it runs the player's states and listener calls as the real player does:
// prepare(source) goes to STATE_BUFFERING, then selects tracks through the track selector and goes
// to STATE_READY, each change told to the EventListeners by onPlayerStateChanged on the Looper of
// the thread that built the player (the main Looper when that thread has none). Once ready with
// playWhenReady set, the VideoListener hears onRenderedFirstFrame and the clock runs. stop() goes
// to STATE_IDLE; after release() nothing more is told. Before the first frame the VideoListener
// hears onVideoSizeChanged with the size and pixel ratio of the format the video renderer plays.
// The stand-in reads no stream: the track groups a prepared source exposes are the ones set with
// setSourceTracks (none unless set).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelections;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SimpleExoPlayer implements ExoPlayer {

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                float pixelWidthHeightRatio);

        void onRenderedFirstFrame();

        void onVideoTracksDisabled();
    }

    /** The track types of the renderers the real player builds: video, audio, text, metadata. */
    private static final int[] RENDERER_TYPES = {2, 1, 3, 4};
    /** The real C.TIME_UNSET: the stand-in never knows a duration. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private static TrackGroupArray sourceTracks = TrackGroupArray.EMPTY;

    private final TrackSelector<?> trackSelector;
    private final Handler eventHandler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private VideoListener videoListener;
    private TextRenderer.Output textOutput;
    private Surface surface;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean firstFrameRendered;
    private Format videoFormat;
    private long positionMs;
    private long clockStartMs;

    SimpleExoPlayer(TrackSelector<?> trackSelector) {
        this.trackSelector = trackSelector;
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        eventHandler = new Handler(looper);
    }

    /** The track groups every source prepared from now on exposes, as a stream would carry them. */
    public static void setSourceTracks(TrackGroupArray trackGroups) {
        sourceTracks = trackGroups;
    }

    public int getRendererType(int index) {
        return RENDERER_TYPES[index];
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setVideoDebugListener(VideoRendererEventListener listener) {
    }

    public void setAudioDebugListener(AudioRendererEventListener listener) {
    }

    public void setTextOutput(TextRenderer.Output output) {
        textOutput = output;
    }

    public void setId3Output(MetadataRenderer.Output<?> output) {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        eventHandler.removeCallbacksAndMessages(null);
        positionMs = 0;
        firstFrameRendered = false;
        eventHandler.post(() -> changeState(STATE_BUFFERING));
        eventHandler.post(() -> {
            videoFormat = activate(trackSelector);
            changeState(STATE_READY);
        });
    }

    /** Selects and activates the tracks; gives the video renderer's (index 0) format, or null. */
    private static <T> Format activate(TrackSelector<T> selector) {
        TrackSelections<T> selections = selector.selectTracks(RENDERER_TYPES, sourceTracks);
        selector.onSelectionActivated(selections);
        TrackSelection video = selections.get(0);
        return video != null ? video.getTrackGroup().getFormat(0) : null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            positionMs = getCurrentPosition();
            clockStartMs = SystemClock.elapsedRealtime();
            this.playWhenReady = playWhenReady;
            // As in the real player, this is told at once, not posted.
            for (EventListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
            maybeRenderFirstFrame();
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
        videoListener = null;
        textOutput = null;
        surface = null;
        positionMs = getCurrentPosition();
        playbackState = STATE_IDLE;
    }

    @Override
    public long getDuration() {
        return TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        boolean running = playbackState == STATE_READY && playWhenReady;
        return running ? positionMs + SystemClock.elapsedRealtime() - clockStartMs : positionMs;
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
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
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        maybeRenderFirstFrame();
    }

    private void maybeRenderFirstFrame() {
        if (playbackState == STATE_READY && playWhenReady && !firstFrameRendered) {
            firstFrameRendered = true;
            Format format = videoFormat;
            eventHandler.post(() -> {
                if (videoListener != null) {
                    if (format != null) {
                        videoListener.onVideoSizeChanged(format.width, format.height, 0, format.pixelWidthHeightRatio);
                    }
                    videoListener.onRenderedFirstFrame();
                }
            });
        }
    }
}
