// Stand-in for ExoPlayer 2's HttpDataSource (r2.0, not served by any registry): its Factory type and
// HttpDataSourceException, which a player error may carry.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }

    class HttpDataSourceException extends IOException {

        public HttpDataSourceException(String message) {
            super(message);
        }
    }
}
