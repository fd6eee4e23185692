// Stand-in for ijkplayer's IjkMediaMeta (tv.danmaku.ijk.media.player, not served by any registry):
// the duration the stream reports, in microseconds.
package tv.danmaku.ijk.media.player;

public class IjkMediaMeta {

    public long mDurationUS;
}
