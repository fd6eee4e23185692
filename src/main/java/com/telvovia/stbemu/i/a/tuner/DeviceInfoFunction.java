package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;

import org.fourthline.cling.model.meta.Device;

/**
 * Unlike the singletons here, this is bound to one UpnpBridge owner, whose getDeviceInfo does the
 * work.
 */
final class DeviceInfoFunction implements c_2 {

	private final UpnpBridge owner;


	private DeviceInfoFunction(final UpnpBridge owner) {
		this.owner = owner;
	}


	public static c_2 of(final UpnpBridge owner) {
		return new DeviceInfoFunction(owner);
	}


	@Override
	public Object a(Object t) {
		final Device device = (Device) t;

		return owner.getDeviceInfo(device);
	}

}
