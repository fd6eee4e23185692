package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.b_2;
import c.d.ay;

/**
 * Passes every item to logSambaEntry on the StbApi given at creation. It returns nothing and
 * filters nothing.
 */
final class EntryConsumer2 implements b_2 {
    private final StbApi api;

    private EntryConsumer2(StbApi api) {
        this.api = api;
    }

    public static b_2 create(StbApi api) {
        return new EntryConsumer2(api);
    }

    @Override
    public void a(Object o) {
        this.api.logSambaEntry((ay) o);
    }
}
