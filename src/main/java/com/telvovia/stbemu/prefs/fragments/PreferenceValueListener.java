/*
 * Forwards a preference change to SettingsFragment.onPreferenceValueChanged and returns its
 * boolean, which Android uses to decide whether to store the new value; it differs from
 * PreferenceChangeAdapter only in which fragment method receives the change.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.preference.Preference;

final class PreferenceValueListener implements Preference.OnPreferenceChangeListener {

    private final SettingsFragment fragment;

    private PreferenceValueListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Preference.OnPreferenceChangeListener create(SettingsFragment fragment) {
        return new PreferenceValueListener(fragment);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        return fragment.onPreferenceValueChanged(preference, o);
    }
}
