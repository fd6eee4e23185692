/*
 * Single shared mapping step whose input is cast to AndroidUpnpService, so an object of any other
 * type fails with ClassCastException before the registry is read.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.jupnp.android.AndroidUpnpService;

/**
 * Returns {@link AndroidUpnpService#getRegistry()} of received {@link AndroidUpnpService} object
 */
final class GetRegistryFunction implements Function {

	private static final GetRegistryFunction INSTANCE = new GetRegistryFunction();

	private GetRegistryFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object t) {
		AndroidUpnpService androidUpnpService = (AndroidUpnpService) t;

		return androidUpnpService.getRegistry();
	}

}
