/*
 * Lets a stream of Map.Entry objects work on two caller-owned lists through
 * SettingsFragment.addPreferenceEntry; the same list objects are passed each time, so the caller
 * sees the result once the stream ends, and other element types fail the cast.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.Map;

final class MapEntryConsumer implements Consumer {

    private final List keys;
    private final List values;

    private MapEntryConsumer(List keys, List values) {
        this.keys = keys;
        this.values = values;
    }

    public static Consumer create(List keys, List values) {
        return new MapEntryConsumer(keys, values);
    }

    @Override
    public void accept(Object o) {
        SettingsFragment.addPreferenceEntry(keys, values, (Map.Entry) o);
    }
}
