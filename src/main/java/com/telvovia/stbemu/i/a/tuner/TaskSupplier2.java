/*
 * Supplier whose get returns StbApi.getTsIcon from the captured instance, reading it again on each
 * call.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Supplier;

final class TaskSupplier2 implements Supplier {
    private final StbApi api;

    private TaskSupplier2(StbApi api) {
        this.api = api;
    }

    public static Supplier create(StbApi api) {
        return new TaskSupplier2(api);
    }

    @Override
    public Object get() {
        return this.api.getTsIcon();
    }
}
