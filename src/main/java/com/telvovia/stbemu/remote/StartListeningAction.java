package com.telvovia.stbemu.remote;

import b.b.g_2;

/**
 * Relays its argument to handler.startListening; any exception that call throws passes through
 * unchanged.
 */
final class StartListeningAction implements g_2 {

    private final DiscoveryHandler handler;

    private StartListeningAction(DiscoveryHandler handler) {
        this.handler = handler;
    }

    public static g_2 create(DiscoveryHandler handler) {
        return new StartListeningAction(handler);
    }

    @Override
    public void a(b.b.f_2 object) throws Exception {
        handler.startListening(object);
    }
}
