package com.telvovia.stbemu.net.upnp;

import b.b.f_2;

import com.a.a.a.b_2;
import com.telvovia.stbemu.net.fs.MediaFolder;

final class ServiceEventConsumer implements b_2 {

    private final f_2 handler;

    private ServiceEventConsumer(final f_2 handler) {
        this.handler = handler;
    }

    public static b_2 create(final f_2 handler) {
        return new ServiceEventConsumer(handler);
    }

    @Override
    public void a(final Object folder) {
        // Casts to MediaFolder; a value of a different type throws ClassCastException before the
        // handler runs.
        handler.a((MediaFolder) folder);
    }
}
