/*
 * Gives the same mapping as RegistryDeviceListFunction: it casts to a jupnp Registry and returns
 * getDevices(), and its private constructor keeps INSTANCE the only object.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.jupnp.registry.Registry;

final class RegistryDevicesFunction implements Function {

	private static final RegistryDevicesFunction INSTANCE = new RegistryDevicesFunction();

	private RegistryDevicesFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static Function getInstance() {
		return INSTANCE;
	}


	@Override
	public Object apply(Object t) {
		Registry registry = (Registry) t;
		return registry.getDevices();
	}

}
