/*
 * Passes only the URL on to UrlSourceFactory, which builds the renderers for the SmoothStreaming
 * stream.
 */
package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;

/**
 * Renderers for a SmoothStreaming stream (.ism).
 */
public class SmoothSourceFactory extends UrlSourceFactory {

    public SmoothSourceFactory(Context context, String userAgent, String url, SmoothStreamOptions options) {
        super(url);
    }
}
