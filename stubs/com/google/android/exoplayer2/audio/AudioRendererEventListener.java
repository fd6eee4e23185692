// Stand-in for ExoPlayer 2's AudioRendererEventListener (r2.0, not served by any registry): the
// stand-in player has no audio renderer and sends no audio debug events, so it has no members.
package com.google.android.exoplayer2.audio;

public interface AudioRendererEventListener {
}
