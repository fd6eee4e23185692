// Stand-in for ExoPlayer 2's DrmSessionManager (r2.0, not served by any registry): only the type
// ExoPlayerFactory takes; the stand-in player plays no protected content.
package com.google.android.exoplayer2.drm;

public interface DrmSessionManager {
}
