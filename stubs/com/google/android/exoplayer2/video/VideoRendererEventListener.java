// Stand-in for ExoPlayer 2's VideoRendererEventListener (r2.0, not served by any registry): the
// stand-in player has no video renderer and sends no video debug events, so it has no members.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
