package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;

import org.fourthline.cling.registry.Registry;

/**
 * Stateless, so one shared instance serves all callers.
 */
final class RegistryDevicesFunction implements c_2 {

	private static final RegistryDevicesFunction INSTANCE = new RegistryDevicesFunction();

	private RegistryDevicesFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static c_2 getInstance() {
		return INSTANCE;
	}


	@Override
	public Object a(Object t) {
		// Any argument that is not a Registry throws ClassCastException.
		Registry registry = (Registry) t;
		return registry.getDevices();
	}

}
