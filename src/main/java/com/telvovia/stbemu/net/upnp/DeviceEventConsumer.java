package com.telvovia.stbemu.net.upnp;

import b.b.f_2;

import com.a.a.a.b_2;
import com.telvovia.stbemu.net.fs.MediaFolder;

/**
 * Casts each value to MediaFolder before passing it on; any other type throws ClassCastException
 * here.
 */
final class DeviceEventConsumer implements b_2 {

    private final f_2 handler;

    private DeviceEventConsumer(final f_2 handler) {
        this.handler = handler;
    }

    public static b_2 create(final f_2 handler) {
        return new DeviceEventConsumer(handler);
    }

    @Override
    public void a(final Object folder) {
        handler.a((MediaFolder) folder);
    }
}
