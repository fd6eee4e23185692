/*
 * Stream Consumer that casts each element to Map.Entry and passes it to StbApi.putSettingEntry on
 * the instance captured by create; any other element type throws ClassCastException.
 */
package com.telvovia.stbemu.i.a.tuner;

import java.util.Map;

import com.annimon.stream.function.Consumer;

final class EntryConsumer implements Consumer {
    private final StbApi api;

    private EntryConsumer(StbApi api) {
        this.api = api;
    }

    public static Consumer create(StbApi api) {
        return new EntryConsumer(api);
    }

    @Override
    public void accept(Object o) {
        this.api.putSettingEntry((Map.Entry) o);
    }
}
