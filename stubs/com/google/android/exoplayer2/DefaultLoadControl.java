// Stand-in for ExoPlayer 2's DefaultLoadControl (r2.0, not served by any registry): holds nothing.
package com.google.android.exoplayer2;

public final class DefaultLoadControl implements LoadControl {
}
