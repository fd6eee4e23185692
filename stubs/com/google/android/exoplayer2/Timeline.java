// Stand-in for ExoPlayer 2's Timeline (r2.0, not served by any registry): only the type that
// ExoPlayer.EventListener.onTimelineChanged names; the stand-in player never reports one.
package com.google.android.exoplayer2;

public abstract class Timeline {
}
