/*
 * Shared stateless mapper that casts its input to an UpnpServiceProvider and returns its
 * getUpnpService() result; an input of any other type fails with ClassCastException.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.upnp.browse.provider.UpnpServiceProvider;

final class ResultValueFunction implements Function {

	private static final ResultValueFunction INSTANCE = new ResultValueFunction();


	private ResultValueFunction () {

	}


	@SuppressWarnings ("unchecked")
	public static Function getInstance() {
		return INSTANCE;
	}


	@Override
	public Object apply(Object t) {
		UpnpServiceProvider result = (UpnpServiceProvider) t;

		return result.getUpnpService();
	}

}
