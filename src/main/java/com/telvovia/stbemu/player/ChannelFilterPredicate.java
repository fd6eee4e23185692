package com.telvovia.stbemu.player;

import com.telvovia.stbemu.database.DBProfileChannel;
import com.telvovia.stbemu.playlist.PlaylistItem;

/**
 * Tests each DBProfileChannel against one PlaylistItem; a null filter fails only when the
 * predicate runs.
 */
final class ChannelFilterPredicate implements com.a.a.a.e_2 {

    private final PlaylistItem filter;

    private ChannelFilterPredicate(PlaylistItem filter) {
        this.filter = filter;
    }

    @Override
    public boolean a(Object arg) {
        return filter.matches((DBProfileChannel) arg);
    }

    public static com.a.a.a.e_2 create(PlaylistItem playlistItem) {
        return new ChannelFilterPredicate(playlistItem);
    }
}
