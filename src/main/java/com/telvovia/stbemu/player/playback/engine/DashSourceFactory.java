package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;

import com.google.android.exoplayer.TrackRenderer;
import com.telvovia.stbemu.setup.logging.Logger;

/**
 * Renderers for a DASH stream (.mpd, .wvm), with its licence requests. The ExoPlayer 1
 * stand-in decodes nothing and plays no protected stream, so no renderer is built and no request
 * is made: PlaybackEngine gives every slot a renderer with no tracks.
 */
public class DashSourceFactory implements PlaybackEngine.SourceFactory {

    private static final Logger LOG = Logger.getLogger(DashSourceFactory.class);

    private final String url;

    public DashSourceFactory(Context context, String userAgent, String url, DrmCallback drmCallback) {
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
