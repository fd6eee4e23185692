// Stand-in for ijkplayer's MediaInfo (tv.danmaku.ijk.media.player, not served by any registry): the
// stream's metadata.
package tv.danmaku.ijk.media.player;

public class MediaInfo {

    public IjkMediaMeta mMeta;
}
