/*
 * The contract each playback engine fulfils, covering surface and layout, media and url setup,
 * transport control, position queries, track choice and state events. PlayerManager handles
 * engines through it: when swapping, it reads getMediaItem, getVideoInfo and isPlaying2 from the
 * old engine, shuts that engine down and hands the state to the new one.
 */
package com.telvovia.stbemu.player;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

import com.telvovia.stbemu.events.PlayerEvent;
import com.telvovia.stbemu.exceptions.UnknownException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public interface Player {

    void release();

    void setSurface(Surface surface, Activity activity);

    void setChromaKeyEnabled(boolean chromaKeyEnabled);

    void setVideoBounds(int width, int height, int x, int y);

    void setAspectRatio(int aspectRatio);

    void updateVideoSize(int frameWidth, int frameHeight, int nSarNum, int nSarDen);

    void setUrl(String url);

    boolean setUrl(String url, boolean b, String s);

    void setFullScreen2(boolean b);

    void setVolume(int vol);

    /**
     * replacePlayer2 passes the outgoing engine's VideoInfo here, or a new empty one when there
     * was no engine.
     */
    void setPlayerState(VideoInfo videoInfo);

    /**
     * Receives the outgoing engine's MediaItem during a swap, and only when that item is non-null.
     */
    void setMedia(MediaItem item);

    void setSpeed(int speed);

    void play(MediaItem mItem);

    void reset();

    /**
     * Called on the new engine during a swap only if the old one reported isPlaying2; an
     * UnknownException here is printed and the swap still completes.
     */
    void start2() throws UnknownException;

    /**
     * PlayerManager shuts an engine down by calling stop2, pause2, release2 and then release, in
     * that order.
     */
    void stop2();

    void stop3();

    void pause2();

    void onPause();

    void prepare() throws UnknownException;

    void setOnFront(boolean onFront);

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying2();

    long getCurrentPosition2();

    long getPosition();

    long getBufferedPosition();

    long getDuration2();

    void setAudioLanguage(String language, String audioDriver);

    void setSubtitlesLanguage(String option, String subtitlesInternal);

    String getName();

    VideoInfo getVideoInfo();

    int getBufferedPercent();

    void release2();

    void release3();

    MediaItem getMediaItem();

    void seekTo(long seekTo);

    /**
     * PlayerManager subscribes to this subject for the current engine only and forwards each event
     * to its own subject.
     */
    PublishSubject<PlayerEvent> getPlayerState();

    void makeCurrent();

    boolean isReady();

    boolean isSeekable();

    boolean hasError();

    Observable<TrackInfo> getAudioTracks();

    Observable<TrackInfo> getSubtitleTracks();

    void cycleSubtitleTrack(int direction);

    void cycleAudioTrack(int direction);

    void setSubtitleTrack(int index);

    void setAudioTrack(int index);

    TrackInfo getSelectedSubtitleTrack();

    TrackInfo getSelectedAudioTrack();

    void onResume();

    void enableSubtitles(boolean enabled);

    void onDetached();

    void showMessage(String errMessage, long duration);

    SurfaceView getSurfaceView();

    Activity getActivity();

    boolean isFullScreen();

    boolean isOnFront();

    void attachSurface();

    void updateParentView();

    void changeSurfaceSize();

    void setSubtitlesEncoding(String encoding);

    int getVolume();

    void toggleMute();

    void setSubtitleDelay(int delay);

    /**
     * Names other callers use for jobs named above: start is start2, stop is stop2, pause is
     * stop3, resume is onResume, destroy is release, selectAudioTrack is setAudioTrack,
     * selectSubtitleTrack is setSubtitleTrack, changeAudioTrack is cycleAudioTrack and
     * changeSubtitle is cycleSubtitleTrack. VideoPlayer points each at its job's name.
     */
    void start() throws UnknownException;

    void stop();

    void pause();

    void resume();

    void destroy();

    void selectAudioTrack(int id);

    void selectSubtitleTrack(int id);

    void changeAudioTrack(int direction);

    void changeSubtitle(int direction);
}
