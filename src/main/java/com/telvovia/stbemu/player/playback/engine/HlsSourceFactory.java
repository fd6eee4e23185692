package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;

/**
 * Renderers for an HLS stream (.m3u8).
 */
public class HlsSourceFactory extends UrlSourceFactory {

    public HlsSourceFactory(Context context, String userAgent, String url) {
        super(url);
    }
}
