/*
 * Runs playback on android.media.MediaPlayer behind the VideoPlayer base. start2 builds a fresh
 * player through initMediaPlayer, which registers listener objects that call back into the handle*
 * methods, then sets the data source, posts surface work to the UI thread and prepares
 * asynchronously; handlePrepared starts playback and applies any start position. handleError and
 * handleCompletion reset the player and set the shared state, stop3 pauses and marks paused for
 * onStart, stop2 stops and resets, and release frees the player. Track queries wrap
 * MediaPlayer.getTrackInfo, reactively for the list and directly for the selected track.
 */
package com.telvovia.stbemu.playback;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.player.AudioTrackInfo;
import com.telvovia.stbemu.player.TrackInfo;
import com.telvovia.stbemu.player.VideoInfo;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.net.NetUtils;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import java.io.IOException;

import io.reactivex.Observable;

public class AndroidPlayerEngine extends VideoPlayer {

    private static final Logger LOG6 = Logger.getLogger(AndroidPlayerEngine.class);

    /**
     * Replaced by initMediaPlayer on each start2 and set to null by release; most methods here
     * test it for null first, so after release they do nothing until start2 builds a new player.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Set while stop3 holds playback paused: onStart continues only such a player (a stopped or
     * preparing one cannot start).
     */
    private boolean paused = false;

    /**
     * Field initializers run before the constructor body, so these listener objects already exist
     * when the constructor calls initMediaPlayer; every new MediaPlayer is given these same
     * instances.
     */
    private MediaPlayer.OnErrorListener errorListener = AndroidErrorListener.create(this);
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = AndroidSeekCompleteListener.create(this);
    private MediaPlayer.OnInfoListener infoListener = AndroidInfoListener.create(this);
    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = AndroidVideoSizeListener.create(this);
    /**
     * Got through getInstance with no engine passed, unlike the other six listeners.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = AndroidBufferingListener.getInstance();
    private MediaPlayer.OnPreparedListener preparedListener = AndroidPreparedListener.create(this);
    private MediaPlayer.OnCompletionListener completionListener = AndroidCompletionListener.create(this);

    /**
     * init is inherited and runs first; initMediaPlayer then gives the engine a player from
     * construction onward.
     */
    public AndroidPlayerEngine() {
        super();
        init();
        initMediaPlayer();
    }

    public static String getInternalPlayerName() {
        return AppUtils.getString2(R.string.internal_player_name);
    }

    /**
     * Maps the error code to a log name and a localized message, sets state 6, then stops and
     * resets. For example what = MEDIA_ERROR_IO logs the name MEDIA_ERROR_IO; an unlisted code
     * such as -5 logs "HZ what -5" with the message " unknown. Code -5". Returning true tells
     * MediaPlayer the error is handled, so it does not go on to call the completion listener and
     * handleCompletion does not run for this error.
     */
    boolean handleError(final MediaPlayer mp, final int what, int extra) {
        String demysMessage = "";
        String errorName = "";
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                errorName = "MEDIA_ERROR_MALFORMED";
                demysMessage = getActivity().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;

            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                errorName = "MEDIA_ERROR_UNSUPPORTED";
                demysMessage = getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;

            case MediaPlayer.MEDIA_ERROR_IO:
                errorName = "MEDIA_ERROR_IO";
                demysMessage = getActivity().getString(R.string.MEDIA_ERROR_IO);
                break;

            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorName = "MEDIA_ERROR_TIMED_OUT";
                demysMessage = getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;

            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                errorName = "MEDIA_ERROR_UNKNOWN";
                demysMessage = getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;

            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                errorName = "MEDIA_ERROR_SERVER_DIED";
                demysMessage = getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;

            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                errorName = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                demysMessage = getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;

            default:
                errorName = "HZ what " + what;
                demysMessage = " unknown. Code " + what;
                break;
        }

        // State 6 is set before stopping, so it stands even if stop2 or reset throws below.
        setState(6);
        LOG6.error("Video error: " + errorName + ", what = " + getMediaErrorName(mp, what) + ", extra: " + extra);
        LOG6.debug("URL: '" + getName() + "': " + demysMessage);

        // stop2 resets the engine's own player and mp.reset() the one that reported (normally the
        // same object); a player in the error state can throw IllegalStateException here, which is
        // printed and dropped so the callback still returns true.
        try {
            stop2();
            mp.reset();
        } catch (IllegalStateException e) {
            //ignoring
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Runs after any seek, whether from seekTo or from the start position applied in
     * handlePrepared, and sets state 9.
     */
    void handleSeekComplete(final MediaPlayer mp) {
        LOG6.debug("Seek complete");
        setState(9);
    }

    /**
     * Logs each info code and returns true for every one. BUFFERING_START sets state 11 and
     * METADATA_UPDATE state 2; BUFFERING_END sets no state, so state 11 remains until another
     * event replaces it.
     */
    boolean handleInfo(final MediaPlayer mp, final int what, int extra) {
        String msg = "";
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                msg = "MEDIA_INFO_BUFFERING_START";
                setState(11);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                msg = "MEDIA_INFO_BUFFERING_END";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                msg = "MEDIA_ERROR_SERVER_DIED";
                setState(6);
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                msg = "MEDIA_INFO_BAD_INTERLEAVING";
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                msg = "MEDIA_INFO_METADATA_UPDATE";
                setState(2);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                msg = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                msg = "MEDIA_INFO_NOT_SEEKABLE";
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                msg = "MEDIA_INFO_UNKNOWN";
                break;
            default:
                msg = "default: " + what;
        }

        LOG6.debug("Got media info: " + msg + ", extra: " + extra);
        return true;
    }

    /**
     * Copies the new frame size into the shared VideoInfo, using it as both the full and the
     * visible size, and takes the aspect ratio from settingsStore rather than from the stream.
     */
    void handleVideoSizeChanged(final MediaPlayer mp, int width, int height) {
        LOG6.debug("VideoSize: duration: " + mp.getDuration() + ": " + width + ": " + height);

        lastPosition = mp.getDuration();
        VideoInfo videoInfo = getVideoInfo();
        videoInfo.aspectRatio = settingsStore.getVideoAspectRatio();
        videoInfo.videoWidth = width;
        videoInfo.videoHeight = height;
        videoInfo.videoVisibleWidth = width;
        videoInfo.videoVisibleHeight = height;
        release3();
    }

    // Buffering progress is not tracked by this engine
    static void access$3000(MediaPlayer player, int percent) {
    }

    /**
     * Called once the prepareAsync from start2 has finished. Playback starts only when getName()
     * is non-empty, with engine.onPlaybackStarting() called just before; state 8 is set either
     * way. A positive media.startPosition, say 30000, is then passed to seekInternal, which seeks
     * to 30000 ms.
     */
    void handlePrepared(final MediaPlayer mp) {
        LOG6.debug("MediaPlayer prepared...");
        if (mediaPlayer != null) {
            if (!getName().isEmpty()) {
                engine.onPlaybackStarting();
                mediaPlayer.start();
            }

            setState(8);
            if (media != null && media.startPosition != null && media.startPosition > 0) {
                seekInternal(media.startPosition);
            }
        }
    }

    /**
     * reset returns the player to idle, so it needs a new data source, as start2 supplies, before
     * it can play again; state 1 marks the end.
     */
    void handleCompletion(final MediaPlayer mp) {
        LOG6.debug("Media complete");
        mp.reset();
        setState(1);
    }

    /**
     * Discards any previous player (reset, then release to free its native resources before a new
     * one exists) and builds a fresh one with every listener attached. Also releases the wake lock
     * and clears paused, since onStart must not start a new idle player.
     */
    public void initMediaPlayer() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = null;
        mediaPlayer = new MediaPlayer();
        paused = false;

        // The stream type takes effect only if set before prepare, which start2 requests later.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    /**
     * An empty name throws UnknownException before the player is touched; an IllegalStateException
     * from the player is logged, not thrown.
     */
    @Override
    public void prepare() throws UnknownException {
        if (getName().isEmpty()) {
            throw new UnknownException();
        }

        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                LOG6.error(String.valueOf(e));
            }
        }
    }

    /**
     * Loads media.url into a new player and prepares it in the background. An empty url throws
     * UnknownException, and media itself must be non-null; an IOException or IllegalStateException
     * is not passed to the caller.
     */
    @Override
    public void start2() throws UnknownException {
        if (media.url.isEmpty()) {
            throw new UnknownException();
        }

        LOG6.debug("start()");

        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        try {
            LOG6.debug("Cleaning media player info...");
            initMediaPlayer();

            if (mediaPlayer != null) {
                // With the inherited prepared flag set, the source is the open inputStream's file
                // descriptor; otherwise the player opens media.url itself.
                if (prepared) {
                    mediaPlayer.setDataSource(inputStream.getFD());
                } else {
                    mediaPlayer.setDataSource(media.url);
                }
                LOG6.debug("Set URL to MP: " + media.url);
                AppUtils.runOnUiThread(SurfaceAttachTask.create(this));
                // State 13 is set before prepareAsync, so the state later set by handlePrepared or
                // handleError follows it and is not overwritten.
                setState(13);
                // Returns at once; the outcome arrives as handlePrepared on success or handleError
                // on failure.
                mediaPlayer.prepareAsync();
            }
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // The stream cannot be opened: told as an error, as the player's own errors are.
            setState(6);
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /**
     * Hands the holder's current surface to setSurface, which skips it while it is invalid or when
     * no player exists.
     */
    void attachSurface2() {
        setSurface(surfaceHolder.getSurface(), getActivity());
    }

    /**
     * Sets state 4 and pauses only a playing player; paused is set only then, so onStart resumes
     * nothing after stop3 hits a player that was preparing or idle. The wake lock is released in
     * every case.
     */
    @Override
    public void stop3() {
        setState(4);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
            setState(4);
        }
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * The cast to int keeps only the low 32 bits: a time of 2147483648 becomes -2147483648.
     */
    static void access$3100(long time, MediaPlayer player) {
        player.seekTo((int) time);
    }

    @Override
    public void seekTo(long time) {
        // With no player nothing happens; otherwise the player goes to the action built by
        // SeekAction.create(time).
        Optional.ofNullable(mediaPlayer).ifPresent(SeekAction.create(time));
    }

    @Override
    public long getCurrentPosition2() {
        long position = 0;
        LOG6.debug("getDuration()");
        if (mediaPlayer != null) {
            try {
                position = mediaPlayer.getDuration();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LOG6.debug("    -> " + position);
        return position;
    }

    @Override
    public long getDuration2() {
        long position = 0;
        LOG6.debug("getCurrentPosition()");
        if (mediaPlayer != null) {
            try {
                long currentPosition = mediaPlayer.getCurrentPosition();
                long lduration = mediaPlayer.getDuration();

                // A position past a known positive duration is dropped and 0 returned, for example
                // position 5000 with duration 4000; a duration of 0 or less skips the check and
                // the position is returned unchanged.
                if (lduration > 0 && currentPosition > lduration) {
                    LOG6.warn("Got incorrect position: " + currentPosition + ", should be less than " + lduration);
                    LOG6.warn("    -> fixed to " + position);
                } else {
                    position = currentPosition;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LOG6.debug("    -> " + position);
        return position;
    }

    @Override
    public boolean isPlaying2() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Fixed at 100, as buffering updates are not tracked.
     */
    @Override
    public int getBufferedPercent() {
        return 100;
    }

    /**
     * A missing player or an invalid surface is skipped silently, and exceptions from
     * MediaPlayer.setSurface are printed, not thrown.
     */
    @Override
    public void setSurface(Surface surface, Activity activity) {
        try {
            if (surface.isValid() && mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continues what stop3 paused.
     */
    @Override
    public void onStart() {
        // paused is cleared before start, so a repeated onStart does not start the player again.
        if (paused && mediaPlayer != null) {
            paused = false;
            mediaPlayer.start();
        }
    }

    @Override
    public void pause2() {

    }

    @Override
    public void onDetached() {

    }

    /**
     * Releases without stop or reset and leaves mediaPlayer null, so later calls do nothing until
     * start2 builds a new player through initMediaPlayer.
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void setSpeed(int speed) {
        LOG6.info("setSpeed(" + speed + ")");
    }

    @Override
    public int getVideoWidth() {
        LOG6.info("getSpeed(): 1");
        return 1;
    }

    @Override
    public int getVideoHeight() {
        LOG6.info("getVolume()");
        return 0;
    }

    @Override
    public void setVolume(int volume) {
        LOG6.info("setVolume(" + volume + ")");
    }

    /**
     * Runs the base stop2 first, then stops a playing player or only resets an idle one; both
     * branches leave the player reset to idle. The multicast lock is released only on the playing
     * branch, and paused is cleared so onStart cannot restart it.
     */
    @Override
    public void stop2() {
        super.stop2();
        paused = false;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    NetUtils.releaseMulticastLock();
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else {
                    mediaPlayer.reset();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void setAudioTrack(int sid) {
        LOG6.info("setAudioTrack(" + sid + ")");
        selectTrack(sid);
    }

    @Override
    public void setSubtitleTrack(int sid) {
        LOG6.info("setSpuTrack(" + sid + ")");
        selectTrack(sid);
    }

    /**
     * The id is the track's index in the player's full track list, as getAudioTracks gives it. An
     * id the player does not take is printed.
     */
    private void selectTrack(int index) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.selectTrack(index);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getPosition() {
        return mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Seeks directly, without the SeekAction path of seekTo; the position is cast to int as in
     * access$3100, and completion comes back through handleSeekComplete.
     */
    public void seekInternal(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public void setSubtitlesEncoding(String encoding) {
        LOG6.info("setSubtitlesEncoding(" + encoding + ")");
    }

    @Override
    public Observable<TrackInfo> getAudioTracks() {
        LOG6.debug("getAudioPIDs()");

        Observable<TrackInfo> tracks;
        // MediaPlayer.getTrackInfo exists from API 16, so older devices get an empty list with a
        // warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tracks = findAudioTracks();
        } else {
            tracks = Observable.empty();
            LOG6.warn("Method getAudioPIDs() is only available since Android 16 and upper");
        }
        return tracks;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Observable<TrackInfo> findAudioTracks() {
        // Builds the track stream for the player present now: a null player gives
        // Observable.empty(), otherwise TrackInfoMapper wraps it in an Observable whose tracks are
        // read only when it is subscribed. Each emitted id is the track's index in the full track
        // list.
        return (Observable) playerHolder()
                .filter(NonNullPlayerPredicate.getInstance())
                .map(TrackInfoMapper.getInstance())
                .orElse(Observable.empty());
    }

    private Optional<MediaPlayer> playerHolder() {
        // Snapshot of the current field; a later initMediaPlayer or release does not change the
        // value already wrapped.
        return Optional.ofNullable(mediaPlayer);
    }

    @Override
    public TrackInfo getSelectedAudioTrack() {
        LOG6.debug("getAudioPID()");

        TrackInfo trackInfo;
        // getSelectedTrack needs API 21; API 16 to 20 falls back to the first audio track, and
        // below 16 an empty TrackInfo is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            trackInfo = findSelectedAudioPid();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            trackInfo = findAudioPidLegacy();
        } else {
            trackInfo = new TrackInfo();
            LOG6.warn("Method getAudioPID() is only available since Android 16 and upper");
        }
        return trackInfo;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private TrackInfo findAudioPidLegacy() {
        // Returns the first audio track in the list, which need not be the selected one; i counts
        // every track, so for tracks [video, audio, audio] the result has id 1. With no audio
        // track or on failure the empty TrackInfo is returned.
        TrackInfo trackInfo = new TrackInfo();
        if (mediaPlayer != null) {
            try {
                int i = 0;
                MediaPlayer.TrackInfo[] vlcTrackInfos = mediaPlayer.getTrackInfo();

                for (MediaPlayer.TrackInfo info : vlcTrackInfos) {
                    if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                        trackInfo = new TrackInfo(i, info.toString(), new String[]{info.getLanguage()});
                        break;
                    }
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return trackInfo;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private TrackInfo findSelectedAudioPid() {
        // getSelectedTrack gives -1 when no audio track is selected; the bounds check turns that,
        // or any index outside the array, into the empty TrackInfo. With three tracks and audio
        // selected at 2, the result has id 2.
        TrackInfo trackInfo = new TrackInfo();
        if (mediaPlayer != null) {
            try {
                MediaPlayer.TrackInfo[] mpTrackInfos = mediaPlayer.getTrackInfo();
                int currentTrack = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);

                if (currentTrack >= 0 && currentTrack < mpTrackInfos.length) {
                    MediaPlayer.TrackInfo info = mpTrackInfos[currentTrack];
                    trackInfo = new TrackInfo(currentTrack, info.toString(), new String[]{info.getLanguage()});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return trackInfo;
    }

    @Override
    public Observable<TrackInfo> getSubtitleTracks() {
        LOG6.info("getSubtitlePIDs()");
        return Observable.empty();
    }

    @Override
    public TrackInfo getSelectedSubtitleTrack() {
        LOG6.info("getSubtitlePID()");
        return new AudioTrackInfo();
    }
}
