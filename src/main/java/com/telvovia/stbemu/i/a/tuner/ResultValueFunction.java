package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;
import com.telvovia.stbemu.upnp.browse.provider.UpnpServiceProvider;

final class ResultValueFunction implements c_2 {

	private static final ResultValueFunction INSTANCE = new ResultValueFunction();


	private ResultValueFunction () {

	}


	@SuppressWarnings ("unchecked")
	public static c_2 getInstance() {
		return INSTANCE;
	}


	@Override
	public Object a(Object t) {
		// Only unwraps the provider: returns getUpnpService(). A non-provider argument throws
		// ClassCastException.
		UpnpServiceProvider result = (UpnpServiceProvider) t;

		return result.getUpnpService();
	}

}
