package com.telvovia.stbemu.prefs.fragments;

import com.a.a.a.c_2;
import com.telvovia.stbemu.database.Profile;

/**
 * Casts each item to Profile and returns fragment.mapProfile's result; other types throw
 * ClassCastException.
 */
final class DatabaseItemMapper implements c_2 {

    private final SettingsFragment fragment;

    private DatabaseItemMapper(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(SettingsFragment fragment) {
        return new DatabaseItemMapper(fragment);
    }

    @Override
    public Object a(Object o) {
        return fragment.mapProfile((Profile) o);
    }
}
