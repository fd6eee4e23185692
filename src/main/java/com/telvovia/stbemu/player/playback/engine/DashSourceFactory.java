package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;

/**
 * Renderers for a DASH stream (.mpd, .wvm), with its licence requests: the stand-in plays no
 * protected stream, so no request is made.
 */
public class DashSourceFactory extends UrlSourceFactory {

    public DashSourceFactory(Context context, String userAgent, String url, DrmCallback drmCallback) {
        super(url);
    }
}
