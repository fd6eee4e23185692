package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.b_2;

import org.fourthline.cling.model.meta.Device;

final class DeviceConsumer implements b_2 {

	private static final DeviceConsumer INSTANCE = new DeviceConsumer();

	private DeviceConsumer () {

	}

	public static b_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public void a(Object t) {
		// Returns nothing; all of its effect comes from UpnpBridge.handleDevice on the cast
		// Device.
		Device device = (Device) t;
		UpnpBridge.handleDevice(device);
	}

}
