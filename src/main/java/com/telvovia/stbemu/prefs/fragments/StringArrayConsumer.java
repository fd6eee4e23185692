package com.telvovia.stbemu.prefs.fragments;

import com.a.a.a.b_2;

/**
 * Each item must be a String[], otherwise ClassCastException; the array goes straight to
 * setEntries.
 */
final class StringArrayConsumer implements b_2 {

    private final SettingsFragment fragment;

    private StringArrayConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2 create(SettingsFragment fragment) {
        return new StringArrayConsumer(fragment);
    }

    @Override
    public void a(Object o) {
        fragment.setEntries((String[]) o);
    }
}
