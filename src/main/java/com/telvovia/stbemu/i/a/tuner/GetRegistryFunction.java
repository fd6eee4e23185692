package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Returns {@link AndroidUpnpService#getRegistry()} of received {@link AndroidUpnpService} object
 */
final class GetRegistryFunction implements c_2 {

	/**
	 * Stateless, so a single shared instance is enough.
	 */
	private static final GetRegistryFunction INSTANCE = new GetRegistryFunction();

	private GetRegistryFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object t) {
		// The input must be an AndroidUpnpService; any other type throws ClassCastException.
		AndroidUpnpService androidUpnpService = (AndroidUpnpService) t;

		return androidUpnpService.getRegistry();
	}

}
