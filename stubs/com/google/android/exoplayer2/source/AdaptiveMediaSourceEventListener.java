// Stand-in for ExoPlayer 2's AdaptiveMediaSourceEventListener (r2.0, not served by any registry):
// the stand-in sources load nothing and tell no load events, so it has no members.
package com.google.android.exoplayer2.source;

public interface AdaptiveMediaSourceEventListener {
}
