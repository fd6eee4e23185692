/*
 * A stream predicate that keeps channels accepted by one playlist item. Each tested object is cast
 * to DBProfileChannel and passed to that item's matches method, so other types throw
 * ClassCastException.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;
import com.telvovia.stbemu.database.DBProfileChannel;
import com.telvovia.stbemu.playlist.PlaylistItem;

final class SettingsFilter implements Predicate {
    private final PlaylistItem settingsDatabase;

    private SettingsFilter(PlaylistItem settingsDatabase) {
        this.settingsDatabase = settingsDatabase;
    }

    public static Predicate of(PlaylistItem settingsDatabase) {
        return new SettingsFilter(settingsDatabase);
    }

    @Override
    public boolean test(Object channel) {
        return this.settingsDatabase.matches((DBProfileChannel) channel);
    }
}
