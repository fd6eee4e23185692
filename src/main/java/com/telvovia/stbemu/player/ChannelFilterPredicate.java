/*
 * Wraps a PlaylistItem as a Stream predicate. Each tested object is cast to DBProfileChannel and
 * kept when the item's matches accepts it, and any other type throws ClassCastException.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.database.DBProfileChannel;
import com.telvovia.stbemu.playlist.PlaylistItem;

final class ChannelFilterPredicate implements Predicate {

    private final PlaylistItem filter;

    private ChannelFilterPredicate(PlaylistItem filter) {
        this.filter = filter;
    }

    @Override
    public boolean test(Object arg) {
        return filter.matches((DBProfileChannel) arg);
    }

    public static Predicate create(PlaylistItem playlistItem) {
        return new ChannelFilterPredicate(playlistItem);
    }
}
