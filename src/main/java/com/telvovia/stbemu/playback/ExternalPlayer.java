package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Surface;

import com.telvovia.stbemu.exceptions.GenericCheckedException;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.player.AudioTrackInfo;
import com.telvovia.stbemu.player.SubtitleTrackInfo;
import com.telvovia.stbemu.player.TrackInfo;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import io.reactivex.Observable;

public class ExternalPlayer extends VideoPlayer {

    private static final Logger LOG4 = Logger.getLogger(ExternalPlayer.class);

    public ExternalPlayer() throws GenericCheckedException {

    }

    public static String getPlayerName() {
        return AppUtils.getString(R.string.external_player_name);
    }

    @Override
    public void prepare() throws UnknownException {
        // No stream is opened here. Only the state changes, which is also the state isPlaying2
        // tests for.
        setState(2);
    }


    @Override
    public void start2() throws UnknownException {

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // getName supplies the URL. A blank one is logged, the state is left as it was, and no
        // intent is sent.
        if (getName().trim().isEmpty()) {
            LOG4.error("URL is NULL");
            return;
        }

        setState(8);
        LOG4.debug("starting...");

        // The extras ask the receiving app to start at position 0 with an empty title and to
        // return a result. Whether they are honoured depends on that app.
        intent.setDataAndType(Uri.parse(getName()), "video/*");
        intent.putExtra("position", 0);
        intent.putExtra("title", "");
        intent.putExtra("return_result", true);
        intent.putExtra("secure_uri", true);
        try {
            // The answer arrives in the current activity's onActivityResult with request code
            // 1002, not in this class.
            AppUtils.getCurrentActivity().startActivityForResult(intent, 1002);
        } catch (ActivityNotFoundException e) {
            // No installed app handles the intent. A toast is shown and stop2 moves the state to
            // 5.
            AppUtils.showToast("Supported applications not found!");
            stop2();
        }
    }

    @Override
    public void stop2() {
        super.stop2();
        setState(5);
    }

    @Override
    public void stop3() {
        setState(4);
    }

    @Override
    public void seekTo(long l) {
        LOG4.info("seekTo()");
    }

    @Override
    public long getCurrentPosition2() {
        return 0;
    }

    @Override
    public long getDuration2() {
        return 0;
    }

    @Override
    public boolean isPlaying2() {
        // True only in state 2, the state prepare sets. Once start2 has moved the state to 8, this
        // reports false.
        return this.state == 2;
    }

    @Override
    public int getBufferedPercent() {
        return 0;
    }

    @Override
    public void setSurface(Surface holder, Activity context) {

    }

    @Override
    public void pause2() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void release2() {
        super.release2();
    }

    @Override
    public void release() {
        LOG4.info("release()");
    }

    @Override
    public void setSpeed(int speed) {
        LOG4.info("setSpeed(" + speed + ")");
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setVolume(int vol) {
        LOG4.info("setVolume(" + vol + ")");
    }


    @Override
    public void setAudioTrack(int val) {
        LOG4.info("setAudioTrack()");
    }

    @Override
    public void setSubtitleTrack(int val) {
        LOG4.info("setSpuTrack(" + val + ")");
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public void setSubtitlesEncoding(String str) {
        LOG4.info("setSubtitlesEncoding(" + str + ")");
    }

    @Override
    public Observable<TrackInfo> getAudioTracks() {
        return Observable.empty();
    }

    @Override
    public TrackInfo getSelectedAudioTrack() {
        // A new, blank AudioTrackInfo on every call, because the external app's track choice is
        // not visible here.
        return new AudioTrackInfo();
    }

    @Override
    public Observable<TrackInfo> getSubtitleTracks() {
        return Observable.empty();
    }

    @Override
    public TrackInfo getSelectedSubtitleTrack() {
        return new SubtitleTrackInfo();
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
