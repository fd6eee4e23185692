// Stand-in for ExoPlayer 2's ExtractorsFactory (r2.0, not served by any registry): the stand-in
// extracts nothing, so it has no members.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
