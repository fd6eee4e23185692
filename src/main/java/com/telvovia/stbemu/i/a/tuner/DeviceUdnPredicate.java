/*
 * Filter bound to one UDN string: test casts each element to a jupnp Device and leaves the match
 * to UpnpBridge.matchesUdn(udn, device), so the comparison rules live there.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Predicate;

import org.jupnp.model.meta.Device;

final class DeviceUdnPredicate implements Predicate {

	private final String udn;

	private DeviceUdnPredicate (final String udn) {
		this.udn = udn;
	}


	public static Predicate of(final String udn) {
		return new DeviceUdnPredicate(udn);
	}


	@Override
	public boolean test(Object t) {
		final Device device = (Device) t;

		return UpnpBridge.matchesUdn(udn, device);
	}

}
