// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory (r2.0, not served by any registry): holds
// the user agent; the stand-in sources read no data.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
        this.userAgent = userAgent;
    }
}
