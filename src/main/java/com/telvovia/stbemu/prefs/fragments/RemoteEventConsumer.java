package com.telvovia.stbemu.prefs.fragments;

import com.a.a.a.b_2;
import com.telvovia.stbemu.emulator.api.input.RemoteEvent;

/**
 * Casts each item to RemoteEvent before handleRemoteEvent; any other type fails with
 * ClassCastException at the cast.
 */
final class RemoteEventConsumer implements b_2 {

    private final SettingsFragment fragment;

    private RemoteEventConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static b_2 create(SettingsFragment fragment) {
        return new RemoteEventConsumer(fragment);
    }

    @Override
    public void a(Object o) {
        fragment.handleRemoteEvent((RemoteEvent) o);
    }
}
