/*
 * Shared filter that casts each element to a jupnp Service and keeps it only when the static
 * UpnpBridge.isSupportedService returns true for it.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Predicate;

import org.jupnp.model.meta.Service;

final class ServicePredicate implements Predicate {

	private static final ServicePredicate INSTANCE = new ServicePredicate();

	private ServicePredicate () {

	}


	public static Predicate getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object t) {
		final Service service = (Service) t;

		return UpnpBridge.isSupportedService(service);
	}

}
