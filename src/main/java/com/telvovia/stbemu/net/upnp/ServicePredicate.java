package com.telvovia.stbemu.net.upnp;

import b.b.d.g;

import org.fourthline.cling.model.meta.RemoteService;

final class ServicePredicate implements g {

    private static final ServicePredicate INSTANCE = new ServicePredicate();

    private ServicePredicate() { }

    public static g getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(final Object service) throws Exception {
        // Holds no state, so the single instance is shared; input that is not a RemoteService
        // throws ClassCastException.
        return DlnaSource.testService((RemoteService) service);
    }
}
