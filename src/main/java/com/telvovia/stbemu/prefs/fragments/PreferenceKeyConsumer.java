/*
 * Feeds each String of a stream into SettingsFragment.onKeySelected, one call per element in
 * stream order; a non-String element fails the cast with ClassCastException.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;

final class PreferenceKeyConsumer implements Consumer {

    private final SettingsFragment fragment;

    private PreferenceKeyConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(SettingsFragment fragment) {
        return new PreferenceKeyConsumer(fragment);
    }

    @Override
    public void accept(Object o) {
        fragment.onKeySelected((String) o);
    }
}
