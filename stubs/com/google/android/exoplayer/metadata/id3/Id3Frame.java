// Stand-in for ExoPlayer 1's Id3Frame (r1.5, not served by any registry): an ID3 frame's id.
package com.google.android.exoplayer.metadata.id3;

public abstract class Id3Frame {

    public final String id;

    protected Id3Frame(String id) {
        this.id = id;
    }
}
