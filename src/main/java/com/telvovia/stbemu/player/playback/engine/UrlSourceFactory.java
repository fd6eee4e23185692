package com.telvovia.stbemu.player.playback.engine;

import com.google.android.exoplayer.TrackRenderer;
import com.telvovia.stbemu.setup.logging.Logger;

/**
 * What the stream source factories share: the ExoPlayer 1 stand-in decodes nothing, so no renderer
 * is built and PlaybackEngine gives every slot a renderer with no tracks.
 */
abstract class UrlSourceFactory implements PlaybackEngine.SourceFactory {

    private final Logger log = Logger.getLogger(getClass());

    private final String url;

    UrlSourceFactory(String url) {
        this.url = url;
    }

    @Override
    public void buildRenderers(PlaybackEngine player) {
        log.debug("buildRenderers(" + url + ")");
        player.onRenderers(new TrackRenderer[PlaybackEngine.RENDERER_COUNT]);
    }

    @Override
    public void cancel() {
    }
}
