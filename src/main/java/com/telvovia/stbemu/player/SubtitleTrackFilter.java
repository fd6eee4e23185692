package com.telvovia.stbemu.player;

import io.reactivex.functions.Predicate;

/**
 * One shared, stateless instance. Keeps the tracks that can be chosen, those of type 0, as
 * the menus do.
 */
final class SubtitleTrackFilter implements Predicate<TrackInfo> {
    private static final SubtitleTrackFilter INSTANCE = new SubtitleTrackFilter();

    private SubtitleTrackFilter() {
    }

    public static Predicate<TrackInfo> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(TrackInfo track) throws Exception {
        return track.getType() == 0;
    }
}
