/*
 * Supplier whose get returns StbApi.getTsOn from the captured instance, reading it again on each
 * call.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Supplier;

final class TaskSupplier implements Supplier {
    private final StbApi api;

    private TaskSupplier(StbApi api) {
        this.api = api;
    }

    public static Supplier create(StbApi api) {
        return new TaskSupplier(api);
    }

    @Override
    public Object get() {
        return this.api.getTsOn();
    }
}
