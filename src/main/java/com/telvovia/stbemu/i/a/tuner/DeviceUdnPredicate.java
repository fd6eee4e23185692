package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.e_2;

import org.fourthline.cling.model.meta.Device;

/**
 * Not a singleton: each instance keeps its own udn to match against.
 */
final class DeviceUdnPredicate implements e_2 {

	private final String udn;

	private DeviceUdnPredicate (final String udn) {
		this.udn = udn;
	}


	public static e_2 of(final String udn) {
		return new DeviceUdnPredicate(udn);
	}


	@Override
	public boolean a(Object t) {
		final Device device = (Device) t;

		// Whether a device matches is decided entirely by UpnpBridge.matchesUdn.
		return UpnpBridge.matchesUdn(udn, device);
	}

}
