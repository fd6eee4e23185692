// Stand-in for ijkplayer's ITrackInfo (tv.danmaku.ijk.media.player.misc, not served by any
// registry): a stream of the media, its type numbered as MediaPlayer.TrackInfo numbers them.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
    int MEDIA_TRACK_TYPE_AUDIO = 2;
    int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

    String getLanguage();

    int getTrackType();

    String getInfoInline();
}
