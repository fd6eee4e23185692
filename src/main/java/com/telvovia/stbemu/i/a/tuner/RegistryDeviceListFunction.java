package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;

import org.fourthline.cling.registry.Registry;

final class RegistryDeviceListFunction implements c_2 {

	private static final RegistryDeviceListFunction INSTANCE = new RegistryDeviceListFunction();

	private RegistryDeviceListFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static c_2 getInstance() {
		return INSTANCE;
	}


	@Override
	public Object a(Object t) {
		// Same cast and call as RegistryDevicesFunction; a non-Registry argument throws
		// ClassCastException.
		Registry registry = (Registry) t;
		return registry.getDevices();
	}

}
