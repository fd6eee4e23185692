package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.b_2;

/**
 * Passes each value to setTsOn. The input must be a Boolean, or the cast throws.
 */
final class BooleanConsumer implements b_2 {
    private final StbApi api;

    private BooleanConsumer(StbApi api) {
        this.api = api;
    }

    public static b_2 create(StbApi api) {
        return new BooleanConsumer(api);
    }

    @Override
    public void a(Object o) {
        this.api.setTsOn((Boolean) o);
    }
}
