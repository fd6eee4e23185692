package com.telvovia.stbemu.net.upnp;

import b.b.f_2;

import com.a.a.a.b_2;
import com.telvovia.stbemu.net.fs.MediaFile;

final class ActionResultConsumer implements b_2 {

    private final f_2 handler;

    private ActionResultConsumer(final f_2 handler) {
        this.handler = handler;
    }

    public static b_2 create(final f_2 handler) {
        return new ActionResultConsumer(handler);
    }

    @Override
    public void a(final Object mediaFile) {
        // Casts to MediaFile; other types throw ClassCastException before the handler is reached.
        handler.a((MediaFile) mediaFile);
    }
}
