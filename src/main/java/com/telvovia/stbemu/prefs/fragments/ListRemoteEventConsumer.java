/*
 * Lets a stream of RemoteEvent objects work on two caller-owned lists through
 * SettingsFragment.addRemoteEvent; the consumer keeps the very lists it was given, so whatever
 * addRemoteEvent does to them is visible to the caller afterwards, and a non-RemoteEvent element
 * fails the cast.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.emulator.api.input.RemoteEvent;

import java.util.List;

final class ListRemoteEventConsumer implements Consumer {

    private final List keys;
    private final List values;

    private ListRemoteEventConsumer(List keys, List values) {
        this.keys = keys;
        this.values = values;
    }

    public static Consumer create(List keys, List values) {
        return new ListRemoteEventConsumer(keys, values);
    }

    @Override
    public void accept(Object o) {
        SettingsFragment.addRemoteEvent(keys, values, (RemoteEvent) o);
    }
}
