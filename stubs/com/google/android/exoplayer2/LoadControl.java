// Stand-in for ExoPlayer 2's LoadControl (r2.0, not served by any registry): the stand-in player
// loads nothing, so it has no members.
package com.google.android.exoplayer2;

public interface LoadControl {
}
