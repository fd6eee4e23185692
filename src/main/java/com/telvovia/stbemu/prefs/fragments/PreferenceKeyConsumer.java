package com.telvovia.stbemu.prefs.fragments;

import com.a.a.a.b_2;

/**
 * Casts each item to String for onKeySelected; a null passes the cast, any non-String throws.
 */
final class PreferenceKeyConsumer implements b_2 {

    private final SettingsFragment fragment;

    private PreferenceKeyConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2 create(SettingsFragment fragment) {
        return new PreferenceKeyConsumer(fragment);
    }

    @Override
    public void a(Object o) {
        fragment.onKeySelected((String) o);
    }
}
