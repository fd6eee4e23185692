// Stand-in for ExoPlayer 2's MediaSource (r2.0, not served by any registry): the stand-in player
// loads nothing from a source, so it has no members.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
