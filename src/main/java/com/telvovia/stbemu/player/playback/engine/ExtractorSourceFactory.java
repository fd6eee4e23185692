package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;
import android.net.Uri;

/**
 * Renderers for a plain media file or stream.
 */
public class ExtractorSourceFactory extends UrlSourceFactory {

    public ExtractorSourceFactory(Context context, String userAgent, Uri uri) {
        super(uri.toString());
    }
}
