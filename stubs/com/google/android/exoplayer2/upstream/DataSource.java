// Stand-in for ExoPlayer 2's DataSource (r2.0, not served by any registry): only its Factory type;
// the stand-in sources read no data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
