package com.telvovia.stbemu.i.a.tuner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.a.a.a.c_2;

/**
 * One AtomicInteger is shared by every mapped entry, so the count carries over between calls. Each
 * input must be a Map.Entry.
 */
final class EntryMapFunction implements c_2 {
    private final StbApi api;
    private final AtomicInteger counter;

    private EntryMapFunction(StbApi api, AtomicInteger counter) {
        this.api = api;
        this.counter = counter;
    }

    public static c_2 create(StbApi api, AtomicInteger counter) {
        return new EntryMapFunction(api, counter);
    }

    @Override
    public Object a(Object o) {
        return this.api.toStorageInfoEntry(this.counter, (Map.Entry) o);
    }
}
