// Stand-in for ExoPlayer 2's DefaultDataSourceFactory (r2.0, not served by any registry): holds
// nothing; the stand-in sources read no data.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, TransferListener listener,
            DataSource.Factory baseDataSourceFactory) {
    }
}
