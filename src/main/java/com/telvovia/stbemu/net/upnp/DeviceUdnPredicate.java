package com.telvovia.stbemu.net.upnp;

import b.b.d.g;

import org.fourthline.cling.model.meta.RemoteDevice;

final class DeviceUdnPredicate implements g {

    private final String udn;

    private DeviceUdnPredicate(final String udn) {
        this.udn = udn;
    }

    public static g create(final String udn) {
        return new DeviceUdnPredicate(udn);
    }

    @Override
    public boolean a(final Object device) throws Exception {
        // Checks against the udn fixed at creation; an argument that is not a RemoteDevice throws
        // ClassCastException.
        return DlnaSource.testUdn(udn, (RemoteDevice) device);
    }
}
