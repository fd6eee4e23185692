/*
 * Per-service mapper bound through of() to one UpnpBridge, one AndroidUpnpService and one entries
 * list. apply casts each element to a jupnp Service and returns owner.browseDirectory(upnpService,
 * entries, service), so every service in a stream is browsed with the same service handle and the
 * same list.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import java.util.ArrayList;

import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.meta.Service;

final class ServiceHandlerFunction implements Function {

	private final UpnpBridge owner;
	private final AndroidUpnpService upnpService;
	private final ArrayList entries;


	private ServiceHandlerFunction(final UpnpBridge owner, final AndroidUpnpService upnpService, final ArrayList entries) {
		this.owner = owner;
		this.upnpService = upnpService;
		this.entries = entries;
	}


	public static Function of(final UpnpBridge owner, final AndroidUpnpService upnpService, final ArrayList entries) {
		return new ServiceHandlerFunction(owner, upnpService, entries);
	}


	@Override
	public Object apply(Object t) {
		final Service service = (Service) t;

		return owner.browseDirectory(upnpService, entries, service);
	}

}
