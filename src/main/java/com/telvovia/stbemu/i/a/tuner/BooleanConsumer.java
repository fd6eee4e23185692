/*
 * Adapts a StbApi to a stream Consumer: each element is cast to Boolean and passed to setTsOn, so
 * a non-Boolean element throws ClassCastException.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Consumer;

final class BooleanConsumer implements Consumer {
    private final StbApi api;

    private BooleanConsumer(StbApi api) {
        this.api = api;
    }

    public static Consumer create(StbApi api) {
        return new BooleanConsumer(api);
    }

    @Override
    public void accept(Object o) {
        this.api.setTsOn((Boolean) o);
    }
}
