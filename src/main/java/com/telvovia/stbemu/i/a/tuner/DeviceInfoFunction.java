/*
 * Maps each jupnp Device to whatever UpnpBridge.getDeviceInfo returns for it; unlike the singleton
 * helpers, each instance is bound through of() to one UpnpBridge.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.jupnp.model.meta.Device;

final class DeviceInfoFunction implements Function {

	private final UpnpBridge owner;


	private DeviceInfoFunction(final UpnpBridge owner) {
		this.owner = owner;
	}


	public static Function of(final UpnpBridge owner) {
		return new DeviceInfoFunction(owner);
	}


	@Override
	public Object apply(Object t) {
		final Device device = (Device) t;

		return owner.getDeviceInfo(device);
	}

}
