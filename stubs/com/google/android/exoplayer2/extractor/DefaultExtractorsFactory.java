// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (r2.0, not served by any registry): holds
// nothing.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
