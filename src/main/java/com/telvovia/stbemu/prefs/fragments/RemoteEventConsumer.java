/*
 * Feeds each RemoteEvent of a stream into SettingsFragment.handleRemoteEvent on the fragment given
 * to create, one call per element; any other element type fails the cast.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.emulator.api.input.RemoteEvent;

final class RemoteEventConsumer implements Consumer {

    private final SettingsFragment fragment;

    private RemoteEventConsumer(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static Consumer create(SettingsFragment fragment) {
        return new RemoteEventConsumer(fragment);
    }

    @Override
    public void accept(Object o) {
        fragment.handleRemoteEvent((RemoteEvent) o);
    }
}
