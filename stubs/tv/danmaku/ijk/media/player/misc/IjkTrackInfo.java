// Stand-in for ijkplayer's IjkTrackInfo (tv.danmaku.ijk.media.player.misc, not served by any
// registry): one of the streams IjkMediaPlayer.getTrackInfo lists, read from the
// android.media.MediaPlayer track the IjkMediaPlayer stand-in plays.
package tv.danmaku.ijk.media.player.misc;

import android.media.MediaPlayer;

public class IjkTrackInfo implements ITrackInfo {

    private final MediaPlayer.TrackInfo track;

    public IjkTrackInfo(MediaPlayer.TrackInfo track) {
        this.track = track;
    }

    @Override
    public String getLanguage() {
        return track.getLanguage();
    }

    @Override
    public int getTrackType() {
        return track.getTrackType();
    }

    @Override
    public String getInfoInline() {
        return track.toString();
    }
}
