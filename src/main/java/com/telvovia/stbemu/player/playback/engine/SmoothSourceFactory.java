package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;

import com.google.android.exoplayer.TrackRenderer;
import com.telvovia.stbemu.setup.logging.Logger;

/**
 * Renderers for a SmoothStreaming stream (.ism). The ExoPlayer 1 stand-in decodes nothing, so no
 * renderer is built: PlaybackEngine gives every slot a renderer with no tracks.
 */
public class SmoothSourceFactory implements PlaybackEngine.SourceFactory {

    private static final Logger LOG = Logger.getLogger(SmoothSourceFactory.class);

    private final String url;

    public SmoothSourceFactory(Context context, String userAgent, String url, SmoothStreamOptions options) {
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
