package com.telvovia.stbemu.player;

import com.a.a.a.e_2;
import com.telvovia.stbemu.database.DBProfileChannel;
import com.telvovia.stbemu.playlist.PlaylistItem;

/**
 * Keeps only the channels the bound PlaylistItem matches. Each value must be a DBProfileChannel or
 * the cast throws.
 */
final class SettingsFilter implements e_2 {
    private final PlaylistItem settingsDatabase;

    private SettingsFilter(PlaylistItem settingsDatabase) {
        this.settingsDatabase = settingsDatabase;
    }

    public static e_2 of(PlaylistItem settingsDatabase) {
        return new SettingsFilter(settingsDatabase);
    }

    @Override
    public boolean a(Object channel) {
        return this.settingsDatabase.matches((DBProfileChannel) channel);
    }
}
