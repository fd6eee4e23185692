/*
 * Stateless shared consumer that casts each element to a jupnp Device and passes it to the static
 * UpnpBridge.handleDevice, so the consumer itself keeps no state.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Consumer;

import org.jupnp.model.meta.Device;

final class DeviceConsumer implements Consumer {

	private static final DeviceConsumer INSTANCE = new DeviceConsumer();

	private DeviceConsumer () {

	}

	public static Consumer getInstance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object t) {
		Device device = (Device) t;
		UpnpBridge.handleDevice(device);
	}

}
