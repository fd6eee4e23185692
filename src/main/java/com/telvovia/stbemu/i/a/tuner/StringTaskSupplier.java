/*
 * Supplier that calls StbApi.getUserData with the key fixed at creation on every get, so the value
 * is read at call time rather than when the supplier is built.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Supplier;

final class StringTaskSupplier implements Supplier {
    private final StbApi api;
    private final String key;

    private StringTaskSupplier(StbApi api, String key) {
        this.api = api;
        this.key = key;
    }

    public static Supplier create(StbApi api, String key) {
        return new StringTaskSupplier(api, key);
    }

    @Override
    public Object get() {
        return this.api.getUserData(this.key);
    }
}
