package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.f_2;

/**
 * The key is fixed at creation. getUserData runs on every request, so stored changes show up.
 */
final class StringTaskSupplier implements f_2 {
    private final StbApi api;
    private final String key;

    private StringTaskSupplier(StbApi api, String key) {
        this.api = api;
        this.key = key;
    }

    public static f_2 create(StbApi api, String key) {
        return new StringTaskSupplier(api, key);
    }

    @Override
    public Object b() {
        return this.api.getUserData(this.key);
    }
}
