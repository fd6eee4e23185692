package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.e_2;

import org.fourthline.cling.model.meta.Service;

final class ServicePredicate implements e_2 {

	private static final ServicePredicate INSTANCE = new ServicePredicate();

	private ServicePredicate () {

	}


	public static e_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean a(Object t) {
		final Service service = (Service) t;

		// Which services pass is decided entirely by UpnpBridge.isSupportedService.
		return UpnpBridge.isSupportedService(service);
	}

}
