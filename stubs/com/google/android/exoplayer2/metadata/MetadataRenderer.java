// Stand-in for ExoPlayer 2's MetadataRenderer (r2.0, not served by any registry): only its Output
// type; the stand-in player decodes no metadata.
package com.google.android.exoplayer2.metadata;

public final class MetadataRenderer {

    public interface Output<T> {
        void onMetadata(T metadata);
    }

    private MetadataRenderer() {
    }
}
