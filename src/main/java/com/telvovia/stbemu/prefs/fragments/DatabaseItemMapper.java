/*
 * Adapts SettingsFragment.mapProfile to the stream library's untyped Function, so a stream of
 * Profile objects can be mapped through the fragment; any other element type fails the cast with
 * ClassCastException.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.Profile;

final class DatabaseItemMapper implements Function {

    private final SettingsFragment fragment;

    private DatabaseItemMapper(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Function create(SettingsFragment fragment) {
        return new DatabaseItemMapper(fragment);
    }

    @Override
    public Object apply(Object o) {
        return fragment.mapProfile((Profile) o);
    }
}
