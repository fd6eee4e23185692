package com.telvovia.stbemu.net.upnp;

import b.b.d.d_2;
import b.b.f_2;

final class ErrorConsumer implements d_2 {

    private final f_2 handler;

    private ErrorConsumer(final f_2 handler) {
        this.handler = handler;
    }

    public static d_2 create(final f_2 handler) {
        return new ErrorConsumer(handler);
    }

    @Override
    public void a(final Object throwable) {
        // A value that is not a Throwable throws ClassCastException here rather than reaching the
        // handler.
        handler.a((Throwable) throwable);
    }
}
