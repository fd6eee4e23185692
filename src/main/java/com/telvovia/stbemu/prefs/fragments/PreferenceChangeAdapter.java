/*
 * Forwards a preference's change callback to SettingsFragment.onPreferenceChanged and returns its
 * boolean unchanged; Android's preference framework stores the new value only when that result is
 * true, so the fragment method decides whether a change is kept.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class PreferenceChangeAdapter implements Preference.OnPreferenceChangeListener {

    private final SettingsFragment fragment;

    private PreferenceChangeAdapter(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Preference.OnPreferenceChangeListener create(SettingsFragment fragment) {
        return new PreferenceChangeAdapter(fragment);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        return fragment.onPreferenceChanged(preference, o);
    }
}
