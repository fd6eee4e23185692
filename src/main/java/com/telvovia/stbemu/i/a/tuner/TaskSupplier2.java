package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.f_2;

/**
 * Calls getTsIcon on each request, so the value is read at call time, never cached.
 */
final class TaskSupplier2 implements f_2 {
    private final StbApi api;

    private TaskSupplier2(StbApi api) {
        this.api = api;
    }

    public static f_2 create(StbApi api) {
        return new TaskSupplier2(api);
    }

    @Override
    public Object b() {
        return this.api.getTsIcon();
    }
}
