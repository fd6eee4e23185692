package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;

import org.fourthline.cling.model.meta.Device;

final class DeviceServicesFunction implements c_2 {

	private static final DeviceServicesFunction INSTANCE = new DeviceServicesFunction();

	private DeviceServicesFunction() {

	}

	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object t) {
		// The input must be a cling Device; the result is whatever findServices returns for it.
		final Device device = (Device) t;

		return device.findServices();
	}

}
