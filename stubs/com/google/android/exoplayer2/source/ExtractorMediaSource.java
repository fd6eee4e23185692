// Stand-in for ExoPlayer 2's ExtractorMediaSource (r2.0, not served by any registry): a plain media
// file or stream at a URI; it holds the URI and loads nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    /** The stand-in loads nothing and tells no load errors, so this has no members. */
    public interface EventListener {
    }

    public static final class UnrecognizedInputFormatException extends IOException {

        public UnrecognizedInputFormatException(String message) {
            super(message);
        }
    }

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }
}
