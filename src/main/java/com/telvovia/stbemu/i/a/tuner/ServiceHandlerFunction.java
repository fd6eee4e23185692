package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;

/**
 * Binds one owner, one service connection and one entries list at creation. Every service passed
 * to a() is browsed with these same three objects, so all calls share the one list.
 */
final class ServiceHandlerFunction implements c_2 {

	private final UpnpBridge owner;
	private final AndroidUpnpService upnpService;
	private final ArrayList entries;


	private ServiceHandlerFunction(final UpnpBridge owner, final AndroidUpnpService upnpService, final ArrayList entries) {
		this.owner = owner;
		this.upnpService = upnpService;
		this.entries = entries;
	}


	public static c_2 of(final UpnpBridge owner, final AndroidUpnpService upnpService, final ArrayList entries) {
		return new ServiceHandlerFunction(owner, upnpService, entries);
	}


	@Override
	public Object a(Object t) {
		final Service service = (Service) t;

		return owner.browseDirectory(upnpService, entries, service);
	}

}
