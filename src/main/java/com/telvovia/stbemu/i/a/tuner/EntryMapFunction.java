/*
 * Stream Function that maps each Map.Entry to whatever StbApi.toStorageInfoEntry returns for it
 * and the AtomicInteger given at creation.
 */
package com.telvovia.stbemu.i.a.tuner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import com.annimon.stream.function.Function;

final class EntryMapFunction implements Function {
    private final StbApi api;
    /**
     * The same counter object goes to every apply call, so all entries mapped by one instance
     * share it and see its changes.
     */
    private final AtomicInteger counter;

    private EntryMapFunction(StbApi api, AtomicInteger counter) {
        this.api = api;
        this.counter = counter;
    }

    public static Function create(StbApi api, AtomicInteger counter) {
        return new EntryMapFunction(api, counter);
    }

    @Override
    public Object apply(Object o) {
        return this.api.toStorageInfoEntry(this.counter, (Map.Entry) o);
    }
}
