/*
 * Plays streams with the ijk IjkMediaPlayer and turns its events into VideoPlayer's numeric
 * states. start2 rebuilds the native player in resetPlayer, attaches the listeners built from this
 * instance, sets the data source and calls prepareAsync. onPrepared then starts playback and seeks
 * to media.startPosition when it is positive. The package-private on* methods handle the player's
 * events and set the state: 11 buffering, 4 paused or metadata, 9 after a seek, 1 on completion, 6
 * on errors. stop3 pauses and marks paused so that onStart can resume, while stop2 resets the
 * native player.
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.net.NetUtils;
import com.telvovia.stbemu.player.TrackInfo;
import com.telvovia.stbemu.player.VideoInfo;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkPlayer extends VideoPlayer {

    private static Logger LOG5 = Logger.getLogger(IjkPlayer.class);


    /**
     * resetPlayer replaces this on every call. The constructor runs resetPlayer, so it is non-null
     * afterwards.
     */
    private IjkMediaPlayer player = null;
    /**
     * Set while stop3 holds playback paused: onStart continues only such a player.
     */
    private boolean paused = false;
    /**
     * Static placeholder lists shared by all instances, given while the player knows no streams
     * (nothing prepared).
     */
    private static Observable<TrackInfo> subtitlePids = Observable.just(new TrackInfo(0, "unknown", new String[]{"", ""}));
    /**
     * getAudioTracks returns this only when the player has no track info to offer.
     */
    private static Observable<TrackInfo> audioPids =  Observable.just(new TrackInfo(0, "unknown", new String[]{"", ""}));
    /**
     * Each listener is built once per IjkPlayer and attached again to every new native player in
     * resetPlayer, so the listeners outlive any single IjkMediaPlayer.
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = IjkVideoSizeListener.create(this);
    /**
     * Unlike the other listeners, the buffering listener is a shared instance and is not given
     * this player.
     */
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = IjkBufferingListener.getInstance();
    private IMediaPlayer.OnInfoListener infoListener = IjkInfoListener.create(this);
    private IMediaPlayer.OnErrorListener errorListener = IjkErrorListener.create(this);
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = IjkSeekCompleteListener.create(this);
    private IMediaPlayer.OnPreparedListener preparedListener = IjkPreparedListener.create(this);
    private IMediaPlayer.OnCompletionListener completionListener = IjkCompletionListener.create(this);



    public IjkPlayer() {
        // resetPlayer calls wakeLock.isHeld first, so wakeLock must already be set when the
        // constructor reaches it. activity is read only when an older player exists, which is
        // never the case on this first call.
        initialize();
        resetPlayer();
    }

    /**
     * Tears down any existing native player (detaching its surface, then reset, then release),
     * posts RefreshTask, and builds a fresh player with every listener and option in place. paused
     * is cleared because the new player has nothing to resume.
     */
    private void resetPlayer() {

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        final DBSettings settings = AppBootstrap.getInstance().getConfig();

        if (player != null) {
            player.setSurface(null);
            player.reset();
            player.release();
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise.
            activity.runOnUiThread(RefreshTask.create(this));
            player = null;
        }

        player = new IjkMediaPlayer();
        paused = false;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnInfoListener(infoListener);
        player.setOnErrorListener(errorListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);

        // Native log level of the ijk library
        IjkMediaPlayer.native_setLogLevel(1);

        // Use HW video decoding
        if (App.SdkVersion.hasJellyBean) {
            // start2 sets the data source only after this method returns, so the option is in
            // place before prepareAsync. The value is 1 or 0 from the saved setting. Below Jelly
            // Bean the option is left unset.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", settings.getIjkUseMediacodec() ? 1L : 0L);
        }
    }


    /**
     * Forces the surface view to redraw by hiding and showing it again.
     */
    void resetView() {
        if(surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Acts only when the width or height differs from the stored VideoInfo, so a repeated event of
     * the same size does nothing. Example: a first 1280x720 event against 0x0 info writes 1280 and
     * 720 into all six size fields, stores the given sample aspect ratio, then calls release3.
     */
    void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        LOG5.debug("VideoSize: duration: " + mp.getDuration() + ": " + width + ": " + height);

        VideoInfo info = getVideoInfo();

        if (info.width != width || info.height != height) {
            // The aspect mode is read again from settings on each size change, so it overrides any
            // mode chosen for the previous size.
            info.aspectRatio = settingsStore.getVideoAspectRatio();
            info.width = info.displayWidth = width;
            info.height = info.displayHeight = height;
            // The layout in VideoPlayer reads the video and visible sizes.
            info.videoWidth = info.videoVisibleWidth = width;
            info.videoHeight = info.videoVisibleHeight = height;
            // The sample aspect ratio shapes the aspect modes (720x576 at 16:15 shows 4:3).
            info.sarNum = sar_num;
            info.sarDen = sar_den;

            release3();
        }
    }

    // Buffering updates are ignored.
    static void onBufferingUpdate(IMediaPlayer mp, int percent) {
    }

    // The hook IjkBufferingListener calls.
    static void access$3000(IMediaPlayer mp, int percent) {
        onBufferingUpdate(mp, percent);
    }

    /**
     * Logs each info code and returns true so that ijk treats it as handled. Only buffering start
     * (11), metadata update (4), the -1010 code (14) and server death (6) change the state.
     */
    boolean onInfo(IMediaPlayer mp, int what, int extra) {

        String msg;

        switch (what) {

            case IjkMediaPlayer.MEDIA_INFO_UNKNOWN:
                msg = "MEDIA_INFO_UNKNOWN";
                break;

            case IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                msg = "MEDIA_INFO_VIDEO_RENDERING_START:";
                break;

            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_START:
                msg = "MEDIA_INFO_BUFFERING_START:";
                setState(11);
                break;

            case IjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                msg = "MEDIA_INFO_BUFFERING_END:";
                break;

            case IjkMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                msg = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                break;

            case IjkMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                msg = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;

            case IjkMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                msg = "MEDIA_INFO_NOT_SEEKABLE:";
                break;

            case IjkMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                msg = "MEDIA_INFO_METADATA_UPDATE:";
                // While playing, lastPosition takes the player's getDuration value, otherwise 0,
                // before the state moves to 4.
                lastPosition = player.isPlaying() ? player.getDuration() : 0;
                setState(4);
                break;

            case IjkMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                msg = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;

            case IjkMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                msg = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
                break;

            case IjkMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                msg = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
                break;

            case IjkMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                msg = "MEDIA_INFO_VIDEO_ROTATION_CHANGED";
                break;

            case -1010:
                msg = "EVENT_FORMAT_NOT_SUPPORTED";
                setState(14);
                break;

            case IjkMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                msg = "MEDIA_INFO_AUDIO_RENDERING_START";
                break;

            case IjkMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                msg = "MEDIA_ERROR_SERVER_DIED";
                setState(6);
                break;

            default:
                msg = "default";
                LOG5.debug("IMediaPlayer event: " + what);
                break;
        }

        LOG5.debug("Got media info: " + msg + ", extra: " + extra);

        return true;
    }

    /**
     * Picks a caption and a localized message for the error code, logs the caption with the URL,
     * stops playback, resets the native player and sets state 6. Returning true marks the error as
     * handled.
     */
    boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        StringBuilder text = new StringBuilder();
        String caption;

        switch (what) {

            case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                caption = "MEDIA_ERROR_SERVER_DIED";
                text.append(getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED));
                break;
            case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                caption = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                text.append(getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK));
                break;
            case IMediaPlayer.MEDIA_ERROR_MALFORMED:
                caption = "MEDIA_ERROR_MALFORMED";
                text.append(getActivity().getString(R.string.MEDIA_ERROR_MALFORMED));
                break;
            case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                caption = "MEDIA_ERROR_UNSUPPORTED";
                text.append(getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED));
                break;
            case IMediaPlayer.MEDIA_ERROR_IO:
                caption = "MEDIA_ERROR_IO";
                text.append(getActivity().getString(R.string.MEDIA_ERROR_IO));
                break;
            case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                caption = "MEDIA_ERROR_TIMED_OUT";
                text.append(getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT));
                break;

            case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                caption = "MEDIA_ERROR_UNKNOWN";
                text.append(getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN));
                break;
            default:
                // Codes not listed here get a caption holding the raw number, so what = -5 gives
                // "HZ what -5".
                caption = "HZ what " + what;
                text.append(" unknown. Code ").append(what);
        }

        LOG5.error("Video error: " + caption +
                ", what = " + getMediaErrorName(iMediaPlayer, what) +
                ", extra: " + extra);
        LOG5.debug("URL: '" + getName() +"'");

        try {
            // Caught so that the reset and the move to state 6 below still run even if stopping
            // fails.
            stop2();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        iMediaPlayer.reset();
        setState(6);

        return true;
    }

    void onSeekComplete(IMediaPlayer iMediaPlayer) {
        LOG5.debug("Seek complete");
        // State 9 marks a finished seek, whether it came from seek, seekTo or the start position
        // in onPrepared.
        setState(9);
    }

    /**
     * Starts playback only when a name is set, but sets state 8 either way. A start position above
     * 0 is then sought. A null or zero start position leaves playback at the beginning.
     */
    void onPrepared(IMediaPlayer iMediaPlayer) {
        LOG5.debug("MediaPlayer prepared...");

        if(!getName().isEmpty()) {
            player.start();
        }

        setState(8);

        if(media != null && media.startPosition != null) {
            if (media.startPosition > 0) {
                seekTo(media.startPosition);
            }
        }
    }

    void onCompletion(IMediaPlayer iMediaPlayer) {
        LOG5.debug("Media complete");
        // Resetting returns the native player to its idle state, so playing again needs a new
        // start2.
        iMediaPlayer.reset();
        setState(1);
    }


    public static String getPlayerName() {
        return AppUtils.getString(R.string.ijk_player_name);
    }

    /**
     * Calls start on the current native player instead of preparing it. An empty name throws
     * UnknownException. A start in the wrong native state is only logged.
     */
    @Override
    public void prepare() throws UnknownException {
        if(getName().isEmpty())
            throw new UnknownException();

        try {
            player.start();
        } catch (IllegalStateException e) {
            LOG5.error(String.valueOf(e));
        }
    }

    /**
     * An empty media.url throws before anything else happens. The order then is: take the wake
     * lock, stop any playback, rebuild the player, set the source, post ReleaseTask, set state 13,
     * start the engine and call prepareAsync. onPrepared carries on once the native side is ready.
     */
    @Override
    public void start2() throws UnknownException {

        if(media.url.isEmpty())
            throw new UnknownException();

        LOG5.debug("start()");

        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }

        if (isPlaying2()) {
            stop2();
        }

        try {
            LOG5.debug("Cleaning media player info...");
            resetPlayer();

            if (prepared) {
                // When prepared is set, the source is the file descriptor of inputStream instead
                // of the URL.
                player.setDataSource(inputStream.getFD());
            } else {
                Map<String, String> headers = new HashMap<>();
                // The header map is empty, so no extra headers are passed with the URL.
                player.setDataSource(media.url, headers);
            }

            LOG5.debug("Set URL to MP: " + media.url);

            AppUtils.runOnUiThread(ReleaseTask.create(this));

            setState(13);
            engine.start();

            player.prepareAsync();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // The stream cannot be opened: told as an error, as the player's own errors are.
            setState(6);
            if(wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /**
     * Reads the surface from surfaceHolder. setSurface below ignores the surface unless it is
     * valid.
     */
    void setSurfaceFromView() {
        SurfaceHolder holder = surfaceHolder;
        Surface surface = holder.getSurface();
        setSurface(surface, getActivity());
    }

    /**
     * Resets the native player whether or not it is playing, so playing again needs a new data
     * source and prepare, which start2 provides. The multicast lock is released only when the
     * player was playing. Exceptions from the native calls are printed and swallowed, so the wake
     * lock is still released.
     */
    @Override
    public void stop2() {
        super.stop2();
        LOG5.debug("stop()");
        paused = false;
        try {
            if( player.isPlaying() ) {
                NetUtils.releaseMulticastLock();
                player.stop();
                player.reset();
            }else {
                player.reset();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        if(wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Pauses only a player that is playing. Otherwise paused and the state stay as they were. The
     * wake lock is released in both cases.
     */
    @Override
    public void stop3() {
        LOG5.debug("pause()");
        if(player.isPlaying() ) {
            player.pause();
            paused = true;
            setState(4);
        }

        if(wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void seek(long l) {
        // The int cast wraps positions above Integer.MAX_VALUE milliseconds, roughly 24.8 days,
        // into negative values.
        player.seekTo((int) l);
    }


    /**
     * Takes the larger of getDuration and the metadata duration field, then divides it by 1000.
     * Example: 120000 and 120000000 give 120000000 / 1000 = 120000. An IllegalStateException from
     * the player yields 0.
     */
    @Override
    public long getCurrentPosition2() {
        long position = 0L;

        try {
            position = Math.max(player.getDuration(), player.getMediaInfo().mMeta.mDurationUS) / 1000L;
        } catch (IllegalStateException ignored) {

        }
        
        return position;
    }

    @Override
    public long getDuration2() {

        return player.getCurrentPosition();
    }

    @Override
    public boolean isPlaying2() {
        return player.isPlaying();
    }

    /**
     * Always 100, because buffering progress is not tracked (onBufferingUpdate ignores it).
     */
    @Override
    public int getBufferPercentage() {
        return 100;
    }

    /**
     * An invalid surface is ignored. A valid one replaces the current surface after the player's
     * surface is first cleared with null.
     */
    @Override
    public void setSurface(Surface surface, Activity context) {
        try {
            if (surface.isValid()) {
                player.setSurface(null);
                player.setSurface(surface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause2() {
        try {
            // Only the display is detached. Playback itself is not paused.
            player.setDisplay(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Continues what stop3 paused.
     */
    @Override
    public void onStart() {
        if (paused) {
            paused = false;
            player.start();
        }
    }

    @Override
    public void resumeDisplay() {

    }

    @Override
    public void release() {
        LOG5.debug("release()");
        player.release();
        if(wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void setSpeed(int speed) {
        LOG5.info("setSpeed(" + speed +  ")");
    }

    @Override
    public int getVideoWidth() {
        LOG5.info("getSpeed(): 1");
        return 1;
    }

    @Override
    public int getVideoHeight() {
        LOG5.warn("IjkPlayer doesn't support volume control");
        return 0;
    }

    @Override
    public void setVolume(int vol) {
        LOG5.warn("IjkPlayer doesn't support volume control");
    }


    /**
     * val is a stream index as listed by getAudioTracks, where each track's id is its position in
     * getTrackInfo.
     */
    @Override
    public void setAudioTrack(int val) {
        LOG5.info("setAudioTrack(" + val + ")");
        if (player != null) {
            player.selectTrack(val);
        }
    }

    /**
     * Uses the same stream-index space as setAudioTrack, because selectTrack picks by position in
     * getTrackInfo.
     */
    @Override
    public void setSpuTrack(int val) {
        LOG5.info("setSpuTrack(" + val + ")");
        if (player != null) {
            player.selectTrack(val);
        }
    }

    /**
     * This and getBufferedPosition give 0 whenever the player is not playing, including while
     * paused.
     */
    @Override
    public long getPosition() {
        return player.isPlaying() ?
                player.getDuration() :
                    0;
    }

    @Override
    public long getBufferedPosition() {
        return player.isPlaying() ?
                player.getCurrentPosition() :
                    0;
    }

    /**
     * onPrepared calls this with media.startPosition. Like seek, it narrows the position to int.
     */
    public void seekTo(long pos) {
        player.seekTo((int) pos);
    }

    @Override
    public void setSubtitlesEncoding(String str) {
        LOG5.info("setSubtitlesEncoding(" + str + ")");
    }

    /**
     * Lists the audio streams from the native track info. With no player or no track info, the
     * shared single-item placeholder is returned. Example: streams [video, audio, audio] give two
     * tracks with ids 1 and 2.
     */
    @Override
    public Observable<TrackInfo> getAudioTracks() {
        LOG5.info("getAudioPIDs()");
        IjkTrackInfo[] tracks = player != null ? player.getTrackInfo() : null;
        if (tracks != null) {
            return listTracks(tracks, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO);
        }
        return audioPids;
    }

    /**
     * A new placeholder with id 0 on every call, because the selected stream is not recorded.
     */
    @Override
    public TrackInfo getSelectedAudioTrack() {
        LOG5.info("getAudioPID()");
        return new TrackInfo(0,"unknown", new String[]{"", ""});
    }

    @Override
    public Observable<TrackInfo> getSubtitleTracks() {
        LOG5.info("getSubtitlePIDs()");
        IjkTrackInfo[] tracks = player != null ? player.getTrackInfo() : null;
        if (tracks != null) {
            return listTracks(tracks, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT);
        }
        return subtitlePids;
    }

    @Override
    public TrackInfo getSelectedSubtitleTrack() {
        LOG5.info("getSubtitlePID()");
        return new TrackInfo(0,"unknown", new String[]{"", ""});
    }

    /**
     * The streams of the type; a track's id is the stream's index, the one selectTrack takes.
     */
    private static Observable<TrackInfo> listTracks(IjkTrackInfo[] tracks, int type) {
        List<TrackInfo> list = new ArrayList<>();
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i].getTrackType() == type) {
                // The language goes into a one-element array, while the placeholders use two empty
                // strings.
                list.add(new TrackInfo(i, tracks[i].getInfoInline(), new String[]{tracks[i].getLanguage()}));
            }
        }
        return Observable.fromIterable(list);
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

}
