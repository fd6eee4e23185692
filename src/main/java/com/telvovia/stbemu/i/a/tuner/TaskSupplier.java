package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.f_2;

/**
 * Reads getTsOn each time it is asked, not once at creation, so it always reflects the current
 * value.
 */
final class TaskSupplier implements f_2 {
    private final StbApi api;

    private TaskSupplier(StbApi api) {
        this.api = api;
    }

    public static f_2 create(StbApi api) {
        return new TaskSupplier(api);
    }

    @Override
    public Object b() {
        return this.api.getTsOn();
    }
}
