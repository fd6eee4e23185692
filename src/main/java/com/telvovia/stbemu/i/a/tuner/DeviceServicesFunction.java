/*
 * Shared stateless mapper from a jupnp Device to the result of device.findServices(), the array of
 * services that ServiceArrayToListFunction can turn into a stream.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.jupnp.model.meta.Device;

final class DeviceServicesFunction implements Function {

	private static final DeviceServicesFunction INSTANCE = new DeviceServicesFunction();

	private DeviceServicesFunction() {

	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object t) {
		final Device device = (Device) t;

		return device.findServices();
	}

}
