/*
 * Forwards a preference click to SettingsFragment.handlePreferenceClick and returns its result;
 * for Android's preference framework, true means the click was handled and no further default
 * handling is needed.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class PreferenceClickAdapter implements Preference.OnPreferenceClickListener {

    private final SettingsFragment fragment;

    private PreferenceClickAdapter(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Preference.OnPreferenceClickListener create(SettingsFragment fragment) {
        return new PreferenceClickAdapter(fragment);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return fragment.handlePreferenceClick(preference);
    }
}
