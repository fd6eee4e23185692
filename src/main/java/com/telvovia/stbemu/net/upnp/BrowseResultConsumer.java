package com.telvovia.stbemu.net.upnp;

import b.b.d.d_2;
import b.b.f_2;

import com.telvovia.stbemu.net.fs.MediaNode;

final class BrowseResultConsumer implements d_2 {

    private final f_2 handler;

    private BrowseResultConsumer(final f_2 handler) {
        this.handler = handler;
    }

    public static d_2 create(final f_2 handler) {
        return new BrowseResultConsumer(handler);
    }

    @Override
    public void a(final Object mediaNode) {
        // Casts to MediaNode; a value of any other type throws ClassCastException instead of
        // reaching the handler.
        handler.a((MediaNode) mediaNode);
    }
}
