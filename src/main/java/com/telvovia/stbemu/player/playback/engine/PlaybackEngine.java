/*
 * Wraps an ExoPlayer with four renderer slots and turns its raw states into change-only reports
 * for PlaybackListeners. prepare() cancels any earlier build, marks building and asks the
 * SourceFactory for renderers. The factory returns them through onRenderers, which fills empty
 * slots, sends the held surface to the video renderer and prepares the player.
 * rendererBuildingState is shared by getPlaybackState, prepare, release and onPlayerError, so a
 * build in progress reads as STATE_PREPARING. The surface is kept even before a video renderer
 * exists and is pushed once one does.
 */
package com.telvovia.stbemu.player.playback.engine;

import android.view.Surface;

import com.google.android.exoplayer.DummyTrackRenderer;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.metadata.id3.Id3Frame;
import com.google.android.exoplayer.text.Cue;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ExoPlayer 1 player that ExoPlayerWrapper drives. A SourceFactory builds the renderers for
 * the stream type; the player's states reach the PlaybackListeners, with STATE_PREPARING reported
 * while the renderers are being built. Renderer indices are the track types: 0 video, 1 audio,
 * 2 text, 3 metadata.
 */
public class PlaybackEngine implements ExoPlayer.Listener {

    /**
     * Builds the renderers for one stream and hands them to onRenderers.
     */
    public interface SourceFactory {
        void buildRenderers(PlaybackEngine player);

        void cancel();
    }

    public interface PlaybackListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onError(Exception e);

        void onVideoSizeChanged2(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
    }

    public interface CaptionListener {
        void onCues(List<Cue> cues);
    }

    public interface MetadataListener {
        void onMetadata(List<Id3Frame> metadata);
    }

    public static final int RENDERER_COUNT = 4;
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_METADATA = 3;

    /**
     * Build phases: IDLE before prepare() or after release or an error, BUILDING between prepare()
     * and onRenderers, and BUILT once the player has been prepared with renderers.
     */
    private static final int RENDERER_BUILDING_STATE_IDLE = 1;
    private static final int RENDERER_BUILDING_STATE_BUILDING = 2;
    private static final int RENDERER_BUILDING_STATE_BUILT = 3;

    private final SourceFactory sourceFactory;
    private final ExoPlayer player;
    private final PlayerControl playerControl;
    /**
     * Copy-on-write lists let listeners be added from another thread while a report is being
     * iterated, without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<CaptionListener> captionListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<MetadataListener> metadataListeners = new CopyOnWriteArrayList<>();

    private int rendererBuildingState;
    /**
     * The last pair sent to listeners, used by maybeReportPlayerState to suppress repeats.
     * playWhenReady starts as false by default.
     */
    private int lastReportedPlaybackState;
    private boolean lastReportedPlayWhenReady;

    private Surface surface;
    private TrackRenderer videoRenderer;

    public PlaybackEngine(SourceFactory sourceFactory) {
        this.sourceFactory = sourceFactory;
        // In ExoPlayer 1 the arguments are the renderer count, the minimum milliseconds buffered
        // before playback starts (1000), and the minimum after a rebuffer (5000).
        player = ExoPlayer.Factory.newInstance(RENDERER_COUNT, 1000, 5000);
        // Registering this object routes the player's state changes and errors into
        // onPlayerStateChanged and onPlayerError.
        player.addListener(this);
        playerControl = new PlayerControl(player);
        // Starting at STATE_IDLE means the first prepare(), which reads as STATE_PREPARING,
        // differs and is always reported.
        lastReportedPlaybackState = ExoPlayer.STATE_IDLE;
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
    }

    public PlayerControl getExoPlayer() {
        return playerControl;
    }

    public void addPlaybackListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    public void addCaptionListener(CaptionListener listener) {
        captionListeners.add(listener);
    }

    public void addMetadataListener(MetadataListener listener) {
        metadataListeners.add(listener);
    }

    /**
     * The listener hears the underlying player's own events.
     */
    public void addEventListener(ExoPlayer.Listener listener) {
        player.addListener(listener);
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
        // Before onRenderers has run there is no video renderer, so the surface is only stored
        // here and is sent later from onRenderers.
        pushSurface();
    }

    /**
     * Takes the surface away from the video renderer.
     */
    public void pause() {
        surface = null;
        pushSurface();
    }

    public int getTrackCount(int type) {
        return player.getTrackCount(type);
    }

    public MediaFormat getFormat(int type, int index) {
        return player.getTrackFormat(type, index);
    }

    public int getSelectedTrack(int type) {
        return player.getSelectedTrack(type);
    }

    /**
     * Switching text off clears the captions shown.
     */
    public void setTrack(int type, int index) {
        player.setSelectedTrack(type, index);
        // A negative index turns the track type off; only the text type also clears captions,
        // while negative audio or video indices notify nobody.
        if (type == TYPE_TEXT && index < 0) {
            for (CaptionListener listener : captionListeners) {
                listener.onCues(Collections.<Cue>emptyList());
            }
        }
    }

    /**
     * Restarts building for the current source; a player already built is stopped first.
     */
    public void prepare() {
        // A player built from an earlier source is stopped so its renderers stop before new ones
        // are prepared.
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT) {
            player.stop();
        }
        // Cancels a build still in flight, so a late onRenderers from the old source is less
        // likely to follow.
        sourceFactory.cancel();
        // Cleared so pushSurface sends nothing to the old renderer while the new one is being
        // built.
        videoRenderer = null;
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILDING;
        // Reported before buildRenderers, because a factory may call onRenderers synchronously and
        // move the state on before listeners hear PREPARING.
        maybeReportPlayerState();
        sourceFactory.buildRenderers(this);
    }

    /**
     * Called by the SourceFactory. Empty slots get a renderer with no tracks.
     */
    void onRenderers(TrackRenderer[] renderers) {
        // The array must have at least RENDERER_COUNT slots; a shorter one throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < RENDERER_COUNT; i++) {
            if (renderers[i] == null) {
                renderers[i] = new DummyTrackRenderer();
            }
        }
        videoRenderer = renderers[TYPE_VIDEO];
        // The surface is sent before player.prepare so the video renderer already has its target
        // when decoding begins.
        pushSurface();
        player.prepare(renderers);
        // Set only after prepare returns, so getPlaybackState reads PREPARING, not the raw player
        // state, until then.
        rendererBuildingState = RENDERER_BUILDING_STATE_BUILT;
    }

    public boolean isPrepared() {
        return rendererBuildingState == RENDERER_BUILDING_STATE_BUILT;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public boolean isPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public void restorePlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        // Cancelling and resetting to IDLE make isPrepared false. After player.release the
        // underlying player cannot be prepared again.
        sourceFactory.cancel();
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        surface = null;
        player.release();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    /**
     * STATE_PREPARING while the renderers are built, and after that until the player leaves idle.
     */
    public int getPlaybackState() {
        // For example, right after prepare() the state is BUILDING, so this returns
        // STATE_PREPARING whatever the player reports.
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILDING) {
            return ExoPlayer.STATE_PREPARING;
        }
        int playerState = player.getPlaybackState();
        // Built but still idle means player.prepare has been called and the player has not yet
        // left idle, so it is still shown as preparing.
        if (rendererBuildingState == RENDERER_BUILDING_STATE_BUILT && playerState == ExoPlayer.STATE_IDLE) {
            return ExoPlayer.STATE_PREPARING;
        }
        return playerState;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // The arguments are ignored and the state is recomputed through getPlaybackState, so the
        // building-phase rules also apply to the player's own changes.
        maybeReportPlayerState();
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception) {
        // Resetting to IDLE makes isPrepared false, and the next prepare() skips player.stop
        // because the state is no longer BUILT.
        rendererBuildingState = RENDERER_BUILDING_STATE_IDLE;
        for (PlaybackListener listener : listeners) {
            listener.onError(exception);
        }
    }

    /**
     * Listeners hear a state only when it or playWhenReady differs from the last one told.
     */
    private void maybeReportPlayerState() {
        boolean playWhenReady = player.getPlayWhenReady();
        int playbackState = getPlaybackState();
        // For example, with last report (false, STATE_IDLE), prepare() computes (false,
        // STATE_PREPARING); the state differs, so every listener is told and the pair is stored.
        if (lastReportedPlayWhenReady != playWhenReady || lastReportedPlaybackState != playbackState) {
            for (PlaybackListener listener : listeners) {
                listener.onPlayerStateChanged(playWhenReady, playbackState);
            }
            lastReportedPlayWhenReady = playWhenReady;
            lastReportedPlaybackState = playbackState;
        }
    }

    private void pushSurface() {
        if (videoRenderer != null) {
            // blockingSendMessage waits until the playback thread has handled the message. A null
            // surface detaches video output, which is how pause() works.
            player.blockingSendMessage(videoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, surface);
        }
    }
}
