package com.telvovia.stbemu.player.playback.engine;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer.TrackRenderer;
import com.telvovia.stbemu.setup.logging.Logger;

/**
 * Renderers for a plain media file or stream. The ExoPlayer 1 stand-in decodes nothing, so no
 * renderer is built: PlaybackEngine gives every slot a renderer with no tracks.
 */
public class ExtractorSourceFactory implements PlaybackEngine.SourceFactory {

    private static final Logger LOG = Logger.getLogger(ExtractorSourceFactory.class);

    private final String url;

    public ExtractorSourceFactory(Context context, String userAgent, Uri uri) {
        this.url = uri.toString();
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
