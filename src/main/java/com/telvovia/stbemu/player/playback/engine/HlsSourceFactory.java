package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;

import com.google.android.exoplayer.TrackRenderer;
import com.telvovia.stbemu.setup.logging.Logger;

/**
 * Renderers for an HLS stream (.m3u8). The ExoPlayer 1 stand-in decodes nothing, so no renderer
 * is built: PlaybackEngine gives every slot a renderer with no tracks.
 */
public class HlsSourceFactory implements PlaybackEngine.SourceFactory {

    private static final Logger LOG = Logger.getLogger(HlsSourceFactory.class);

    private final String url;

    public HlsSourceFactory(Context context, String userAgent, String url) {
        this.url = url;
    }

    @Override
    public void buildRenderers(PlaybackEngine player) {
        LOG.debug("buildRenderers(" + url + ")");
        player.onRenderers(new TrackRenderer[PlaybackEngine.RENDERER_COUNT]);
    }

    @Override
    public void cancel() {
    }
}
