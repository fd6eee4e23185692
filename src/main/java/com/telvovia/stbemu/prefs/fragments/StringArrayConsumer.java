/*
 * Passes each String[] element of a stream to SettingsFragment.setEntries on the bound fragment;
 * anything that is not a String[] fails the cast.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;

final class StringArrayConsumer implements Consumer {

    private final SettingsFragment fragment;

    private StringArrayConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(SettingsFragment fragment) {
        return new StringArrayConsumer(fragment);
    }

    @Override
    public void accept(Object o) {
        fragment.setEntries((String[]) o);
    }
}
