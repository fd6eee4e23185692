/*
 * Stateless shared mapper that casts its input to a jupnp Registry and returns
 * registry.getDevices(), the devices the registry holds at the moment of the call.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.jupnp.registry.Registry;

final class RegistryDeviceListFunction implements Function {

	private static final RegistryDeviceListFunction INSTANCE = new RegistryDeviceListFunction();

	private RegistryDeviceListFunction() {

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
