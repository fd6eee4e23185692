// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player, not served by any registry;
// the real one wraps the native ffmpeg player). It hands playback on to android.media.MediaPlayer,
// whose states match: setDataSource, prepareAsync -> onPrepared, start -> onInfo, onCompletion,
// onError, each told on the Looper of the thread that built the player. ijk's native options and log
// level have no counterpart and are ignored; like ijk, the getters give 0 or false instead of
// throwing in a state that does not allow them.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public final class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_PLAYER = 4;

    private final MediaPlayer mediaPlayer = new MediaPlayer();

    public IjkMediaPlayer() {
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setAudioStreamType(int streamType) {
        mediaPlayer.setAudioStreamType(streamType);
    }

    public void setDataSource(FileDescriptor fd) throws IOException {
        mediaPlayer.setDataSource(fd);
    }

    /** The headers are not passed on: MediaPlayer takes them only with a Context. */
    public void setDataSource(String path, Map<String, String> headers) throws IOException {
        mediaPlayer.setDataSource(path);
    }

    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void seekTo(long msec) {
        mediaPlayer.seekTo((int) msec);
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public long getCurrentPosition() {
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** The streams in their order (a stream's index is the one selectTrack takes); null before prepared. */
    public IjkTrackInfo[] getTrackInfo() {
        try {
            MediaPlayer.TrackInfo[] tracks = mediaPlayer.getTrackInfo();
            IjkTrackInfo[] infos = new IjkTrackInfo[tracks.length];
            for (int i = 0; i < tracks.length; i++) {
                infos[i] = new IjkTrackInfo(tracks[i]);
            }
            return infos;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A stream the player cannot take is left, as ijk leaves it. */
    public void selectTrack(int track) {
        try {
            mediaPlayer.selectTrack(track);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public MediaInfo getMediaInfo() {
        MediaInfo info = new MediaInfo();
        info.mMeta = new IjkMediaMeta();
        info.mMeta.mDurationUS = getDuration() * 1000L;
        return info;
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(this));
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mediaPlayer.setOnSeekCompleteListener(mp -> listener.onSeekComplete(this));
    }

    /** MediaPlayer gives no sample aspect ratio, so it is told as 1:1. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mediaPlayer.setOnVideoSizeChangedListener(
                (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mediaPlayer.setOnErrorListener((mp, what, extra) -> listener.onError(this, what, extra));
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mediaPlayer.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
