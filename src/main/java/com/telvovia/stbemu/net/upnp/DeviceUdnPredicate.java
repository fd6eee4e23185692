/*
 * RxJava Predicate that passes a RemoteDevice only when DlnaSource.testUdn accepts it for the UDN
 * string fixed at creation.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Predicate;

import org.jupnp.model.meta.RemoteDevice;

final class DeviceUdnPredicate implements Predicate {

    private final String udn;

    private DeviceUdnPredicate(final String udn) {
        this.udn = udn;
    }

    public static Predicate create(final String udn) {
        return new DeviceUdnPredicate(udn);
    }

    @Override
    public boolean test(final Object device) throws Exception {
        // The stored UDN goes first and the cast device second.
        return DlnaSource.testUdn(udn, (RemoteDevice) device);
    }
}
