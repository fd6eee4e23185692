/*
 * Plays media through one underlying Player at a time, taken from a fixed order of player names,
 * and moves to the next name whenever the current player reports an error. resetPlayerOrder2 picks
 * the first name and subscribes to that player's state events. handleEvent watches those events,
 * switches players on an error and forwards every event to PlayerManager's shared state subject.
 * Nearly every playback call is passed to currentPlayer through getPlayerHolder, so once the
 * player is released those calls do nothing or return a default. play restarts the order from the
 * first name before handing over the item.
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.player.MediaItem;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.player.TrackInfo;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.setup.AppUtils;
import com.lannoren.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class AutoPlayer extends VideoPlayer {
    static final Logger LOG2 = Logger.getLogger(AutoPlayer.class);
    /**
     * Player names tried in turn after each error, index 0 first; playerIndex points into this
     * array, and an index past the end means every name has been tried.
     */
    private static String[] PLAYER_ORDER = {"exo", "ijk"};
    /**
     * The player every call is delegated to; it is null after releasePlayer until
     * resetPlayerOrder2 sets it again.
     */
    private Player currentPlayer;
    /**
     * Subscription to currentPlayer's state events; it is disposed before each switch so the old
     * player's events stop reaching this object.
     */
    private Disposable statusSubscription = null;
    /**
     * -1 means no name chosen yet; nextPlayer increments before reading, so the first pick is
     * index 0.
     */
    private int playerIndex = -1;
    /**
     * True between a preparing event and a play-start event. An error inside that window means
     * playback was under way, so the next player is started at once.
     */
    private boolean needRestartChannel = false;

    /**
     * Callback for the video surface holder, registered by addSurfaceCallback2; it hands surface
     * creation and destruction to the current player and does nothing when none is held.
     */
    protected final SurfaceHolder.Callback surfaceCallback2 = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            try {
                LOG2.debug(
                        "mSurfaceCallback::surfaceChanged << " + surfaceHolder.getSurface() + "(format: " + format + ", width: " + width + ", height: " + height + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            LOG2.debug("mSurfaceCallback::surfaceCreated");
            getPlayerHolder().ifPresent(AttachSurfaceAction.create(this, surfaceHolder));
        }

        void attachSurface(SurfaceHolder surfaceHolder, Player player) {
            // The surface goes to the player with the activity from getActivity, which has its own
            // fallback when no player is held.
            player.setSurface(surfaceHolder.getSurface(), getActivity());
            player.release3();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            LOG2.debug("mSurfaceCallback::surfaceDestroyed");
            try {
                // Errors while detaching are printed and swallowed, so surface teardown is not
                // interrupted.
                getPlayerHolder().ifPresent(DetachSurfaceAction.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Callback for a subtitle surface; it only logs, and the format checks only choose which line
     * is written.
     */
    private final SurfaceHolder.Callback subtitlesSurfaceCallback2 = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            try {
                LOG2.debug("mSubtitlesSurfaceCallback::surfaceChanged");
                if (format == 2) {
                    LOG2.debug("Pixel format is RGBX_8888");
                } else if (format == 4) {
                    LOG2.debug("Pixel format is RGB_565");
                } else if (format == 842094169) {
                    LOG2.debug("Pixel format is YV12");
                } else {
                    LOG2.debug("Pixel format is other/unknown");
                }
                LOG2.debug("surface changed: " + surfaceHolder.getSurface());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            LOG2.debug("mSubtitlesSurfaceCallback::surfaceCreated");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            try {
                LOG2.debug("mSubtitlesSurfaceCallback::surfaceDestroyed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Picks the first player in the order and subscribes to it straight away, so a new instance
     * already holds a player before play is called.
     */
    public AutoPlayer() {
        LOG2.debug("Creating auto player");
        resetPlayerOrder2();
    }

    @Override
    public PublishSubject<PlayerEvent> getPlayerState() {
        // Returns the inherited subject, not the current player's; player events are forwarded to
        // PlayerManager's subject instead.
        return this.stateSubject;
    }


    public static String getPlayerName() {
        return AppUtils.getString2(R.string.auto_player_name);
    }

    /**
     * Advances playerIndex and reads the name at that index. skip past the end gives an empty
     * Optional and a null entry is filtered out; in both cases the name comes from the fallback
     * supplier built on this object. With the order exo, ijk: reset gives index 0 and exo, the
     * first error gives index 1 and ijk, and the second error gives index 2, which is past the
     * end. The class found for the name goes with currentPlayer to PlayerManager.replacePlayer2,
     * and the caller stores the result.
     */
    private Player nextPlayer() {
        LOG2.debug("nextPlayer()");
        playerIndex += 1;
        return PlayerManager.getInstance().replacePlayer2(
                currentPlayer,
                PlayerManager.findPlayerClass(
                        ((String) Stream.of(PLAYER_ORDER)
                                .skip(playerIndex)
                                .findFirst()
                                .filter(NonNullFilter.getInstance())
                                .orElseGet(DefaultPlayerNameSupplier.create(this)))));
    }

    String getDefaultPlayerName() {
        // Back to -1, so the next nextPlayer call reads index 0 again.
        playerIndex = -1;
        // Every player has failed (state 14): the first is set again but not restarted, so a
        // stream none can play does not go round the order for ever.
        needRestartChannel = false;
        setState(14);
        return PLAYER_ORDER[0];
    }

    /**
     * Starts the order over: the index goes to -1, the old subscription is disposed, nextPlayer
     * picks index 0, and the new player's state is subscribed.
     */
    private void resetPlayerOrder2() {
        LOG2.debug("resetPlayerOrder()");
        playerIndex = -1;
        // The replaced player is no longer heard, as on an error.
        if (statusSubscription != null) {
            statusSubscription.dispose();
        }

        currentPlayer = nextPlayer();

        updateStatusSubscription2();
    }

    /**
     * Events go to a PlayerEventHandler built from this object and the shared subject, while
     * errors and completion are forwarded to that subject. When currentPlayer is null the field
     * keeps the earlier subscription, which every caller has already disposed.
     */
    private void updateStatusSubscription2() {
        LOG2.debug("updateStatusSubscription()");

        if (currentPlayer != null) {
            final PublishSubject<PlayerEvent> subject = PlayerManager.getInstance().getPlayerStateSubject();

            statusSubscription = currentPlayer.getPlayerState().subscribe(
                    PlayerEventHandler.create(this, subject),
                    ErrorForwarder.create(subject),
                    CompleteForwarder.create(subject));
        }
    }

    // On a player error, switches to the next player in order
    void handleEvent(final PublishSubject subject, PlayerEvent playerEvent) throws Exception {
        // Every event is forwarded at the end, consumed or not; codes other than 6, 8 and 13 pass
        // through unchanged.
        switch (playerEvent.getAction()) {
            case 6: {
                LOG2.debug("Got error on player " + this.currentPlayer + ". Switching to the next one.");
                // Disposing first stops the failing player's later events from reaching this
                // handler while the switch runs.
                this.statusSubscription.dispose();
                // The error is still forwarded below, but flagged as consumed.
                playerEvent.setConsumed(true);
                this.currentPlayer = nextPlayer();
                updateStatusSubscription2();
                // Starts the new player only if the error came after preparing and before play
                // start; otherwise it is left unstarted.
                restartChannelIfNeeded();
                break;
            }
            case 8:
                LOG2.debug("EVENT_PLAY_START: needRestartChannel: false");
                this.needRestartChannel = false;
                break;
            case 13:
                LOG2.debug("EVENT_PREPARING: needRestartChannel: true");
                this.needRestartChannel = true;
                break;
        }
        subject.onNext(playerEvent);
    }

    private void restartChannelIfNeeded() {
        if (this.needRestartChannel) {
            try {
                LOG2.debug("Restarting channel");
                if (this.currentPlayer != null) {
                    // An UnknownException from start is printed and swallowed, so handleEvent
                    // still goes on to forward the error event.
                    this.currentPlayer.start();
                }
            } catch (UnknownException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void prepare() throws UnknownException {
        // prepare and start2 do nothing when no player is held.
        if (this.currentPlayer != null) {
            this.currentPlayer.prepare();
        }
    }

    @Override
    public void start2() throws UnknownException {
        if (this.currentPlayer != null) {
            this.currentPlayer.start();
        }
    }

    @Override
    public void stop2() {
        // The inherited stop runs first, then the current player is stopped.
        super.stop2();
        getPlayerHolder().ifPresent(StopPlayerAction.getInstance());
    }

    @Override
    public void stop3() {
        getPlayerHolder().ifPresent(Stop3Action.getInstance());
    }

    @Override
    public void seekTo(long position) {
        getPlayerHolder().ifPresent(SeekAction.create(position));
    }

    @Override
    public long getCurrentPosition2() {
        // The helper functions are raw types, so map returns Object and the result is cast; orElse
        // gives 0 when no player is held. The getters below follow the same pattern.
        return (Long) getPlayerHolder().map(CurrentPositionGetter.getInstance()).orElse(0L);
    }

    @Override
    public long getDuration2() {
        return (Long) getPlayerHolder().map(ProgressGetter.getInstance()).orElse(0L);
    }

    @Override
    public boolean isPlaying2() {
        return (Boolean) getPlayerHolder().map(ProgramStreamMapper.getInstance()).orElse(false);
    }

    @Override
    public int getVolume() {
        return (Integer) getPlayerHolder().map(VolumeGetter.getInstance()).orElse(0);
    }

    @Override
    public void setSurface(Surface surface, Activity activity) {
        getPlayerHolder().ifPresent(SetSurfaceAction.create(surface, activity));
    }

    @Override
    public void pause2() {
        getPlayerHolder().ifPresent(PauseAction.getInstance());
    }

    @Override
    public void toggleMute() {
        getPlayerHolder().ifPresent(ToggleMuteAction.getInstance());
    }

    @Override
    public void release() {
        getPlayerHolder().ifPresent(ReleasePlayerAction.create(this));
    }

    /**
     * Releases the given player and drops the reference. Afterwards every delegating call takes
     * its default until play picks a player again.
     */
    void releasePlayer(Player player) {
        player.release();
        this.currentPlayer = null;
    }

    @Override
    public void setVolume(int volume) {
        getPlayerHolder().ifPresent((Player player) -> player.setVolume(volume));
    }

    @Override
    public int getVideoWidth() {
        return (Integer) getPlayerHolder().map(VideoWidthGetter.getInstance()).orElse(0);
    }

    @Override
    public int getVideoHeight() {
        return (Integer) getPlayerHolder().map(VideoHeightGetter.getInstance()).orElse(0);
    }

    @Override
    public void setAudioTrack(int track) {
        getPlayerHolder().ifPresent((Player player) -> player.setAudioTrack(track));
    }

    @Override
    public void setSubtitleTrack(int track) {
        getPlayerHolder().ifPresent((Player player) -> player.setSubtitleTrack(track));
    }

    @Override
    public void setSubtitleDelay(int delay) {
        getPlayerHolder().ifPresent((Player player) -> player.setSubtitleDelay(delay));
    }

    @Override
    public long getPosition() {
        return (Long) getPlayerHolder().map(PositionGetter.getInstance()).orElse(0L);
    }

    @Override
    public long getBufferedPosition() {
        return (Long) getPlayerHolder().map(BufferedPositionGetter.getInstance()).orElse(0L);
    }

    @Override
    public void setUrl(String dataSource) {
        getPlayerHolder().ifPresent(SetDataSourceAction.create(dataSource));
    }

    @Override
    public void attachSurface() {
        LOG2.info("deinit");
        super.attachSurface();
        // The subscription is dropped first, so any error the player reports while being released
        // no longer reaches handleEvent and cannot start a switch. Unlike releasePlayer,
        // currentPlayer stays set here.
        if (this.statusSubscription != null) {
            this.statusSubscription.dispose();
        }
        getPlayerHolder().ifPresent(ReleaseAction.getInstance());
    }

    @Override
    public MediaItem getMediaItem() {
        // Without a player the item comes from a supplier, not from null.
        return (MediaItem) getPlayerHolder().map(MediaItemGetter.getInstance()).orElseGet(NoMediaItemSupplier.getInstance());
    }

    @Override
    public void setMedia(MediaItem channel) {
        getPlayerHolder().ifPresent((Player player) -> player.setMedia(channel));
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Returns null when no player is held, so callers must check.
        return (SurfaceView) getPlayerHolder().map(SurfaceViewGetter.getInstance()).orElse(null);
    }

    @Override
    public String getName() {
        return (String) getPlayerHolder().map(NameGetter.getInstance()).orElse("");
    }

    @Override
    public boolean isSeekable() {
        return (Boolean) getPlayerHolder().map(SeekableGetter.getInstance()).orElse(false);
    }

    @Override
    public void play(MediaItem channel) {
        // The reset comes first, so each play begins with the first player in the order and a
        // fresh subscription; the item then goes to that new player.
        resetPlayerOrder2();
        getPlayerHolder().ifPresent(PlayAction.create(channel));
    }

    @Override
    public boolean setUrl(String url, boolean flag, String extra) {
        return (Boolean) getPlayerHolder().map(SetUrlAction.create(url, flag, extra)).orElse(false);
    }

    @Override
    public boolean isFullScreen() {
        // Released, no player is held: the log line below has none to ask.
        if (this.currentPlayer == null) {
            return false;
        }
        LOG2.debug("isFullScreen() -> " + getPlayerHolder() + " => " + getPlayerHolder().get().isFullScreen());
        return (Boolean) getPlayerHolder().map(FullScreenGetter.getInstance()).orElse(false);
    }

    @Override
    public void setFullScreen2(boolean fullScreen) {
        getPlayerHolder().ifPresent(SetFullScreenAction.create(fullScreen));
    }

    @Override
    public void setVideoBounds(int x, int y, int width, int height) {
        getPlayerHolder().ifPresent(SetVideoBoundsAction.create(x, y, width, height));
    }

    @Override
    public void updateVideoSize(int x, int y, int width, int height) {
        getPlayerHolder().ifPresent(UpdateVideoSizeAction.create(x, y, width, height));
    }

    @Override
    public void onResume() {
        getPlayerHolder().ifPresent(ResumeAction.getInstance());
    }

    @Override
    public void release3() {
        getPlayerHolder().ifPresent(Release3Action.getInstance());
    }

    @Override
    public boolean hasError() {
        // False when no player is held.
        return this.currentPlayer != null && this.currentPlayer.hasError();
    }

    @Override
    public void setOnFront(boolean onFront) {
        getPlayerHolder().ifPresent(SetOnFrontAction.create(onFront));
    }

    @Override
    public void cycleAudioTrack(int direction) {
        getPlayerHolder().ifPresent(CycleAudioTrackAction.create(direction));
    }

    @Override
    public void cycleSubtitleTrack(int direction) {
        getPlayerHolder().ifPresent(CycleSubtitleTrackAction.create(direction));
    }

    @Override
    public void showMessage(String message, long duration) {
        getPlayerHolder().ifPresent(ShowMessageAction.create(message, duration));
    }

    @Override
    public Activity getActivity() {
        return (Activity) getPlayerHolder().map(ActivityGetter.getInstance()).orElseGet(CurrentActivitySupplier.getInstance());
    }

    @Override
    public Observable<TrackInfo> getAudioTracks() {
        return (Observable) getPlayerHolder().map(AudioTracksGetter.getInstance()).orElseGet(NoAudioTracksSupplier.getInstance());
    }

    @Override
    public TrackInfo getSelectedAudioTrack() {
        return (TrackInfo) getPlayerHolder().map(SelectedAudioTrackGetter.getInstance()).orElseGet(NoSelectedAudioTrackSupplier.getInstance());
    }

    @Override
    public Observable<TrackInfo> getSubtitleTracks() {
        return (Observable) getPlayerHolder().map(SubtitleTracksGetter.getInstance()).orElseGet(NoSubtitleTracksSupplier.getInstance());
    }

    @Override
    public TrackInfo getSelectedSubtitleTrack() {
        return (TrackInfo) getPlayerHolder().map(SelectedSubtitleGetter.getInstance()).orElseGet(NoSelectedSubtitleSupplier.getInstance());
    }

    /**
     * Wraps currentPlayer so each delegating method can map or act on it, falling back to a
     * default when it is null.
     */
    private Optional<Player> getPlayerHolder() {
        return Optional.ofNullable(this.currentPlayer);
    }

    @Override
    protected void unbindSurface(SurfaceHolder holder) {
        // A null holder is ignored; bindSurface below does the same.
        Optional.ofNullable(holder).ifPresent(UnbindSurfaceAction.create(this));
    }

    void addSurfaceCallback2(SurfaceHolder holder) {
        // Registers the video surface callback, so the holder's surface lifecycle reaches the
        // current player.
        holder.addCallback(this.surfaceCallback2);
    }

    @Override
    protected void bindSurface(SurfaceHolder holder) {
        Optional.ofNullable(holder).ifPresent(BindSurfaceAction.create(this));
    }

    void removeSurfaceCallback2(SurfaceHolder holder) {
        // Removes the same callback instance that addSurfaceCallback2 registered.
        holder.removeCallback(this.surfaceCallback2);
    }

    @Override
    public void setAspectRatio(int index) {
        LOG2.debug("setAspectRatio(" + index + ")");
        getPlayerHolder().ifPresent(SetAspectRatioAction.create(index));
    }
}
