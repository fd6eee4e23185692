package com.telvovia.stbemu.i.a.tuner;

import java.util.Map;

import com.a.a.a.b_2;

/**
 * Hands each Map.Entry to putSettingEntry. The input must be a Map.Entry, or the cast throws.
 */
final class EntryConsumer implements b_2 {
    private final StbApi api;

    private EntryConsumer(StbApi api) {
        this.api = api;
    }

    public static b_2 create(StbApi api) {
        return new EntryConsumer(api);
    }

    @Override
    public void a(Object o) {
        this.api.putSettingEntry((Map.Entry) o);
    }
}
