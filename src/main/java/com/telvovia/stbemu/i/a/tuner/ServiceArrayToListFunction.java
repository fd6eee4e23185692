/*
 * Casts its input to a jupnp Service array and wraps it with Stream.of, so the services can be
 * filtered and mapped one at a time.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import org.jupnp.model.meta.Service;

final class ServiceArrayToListFunction implements Function {

	private static final ServiceArrayToListFunction INSTANCE = new ServiceArrayToListFunction();

	private ServiceArrayToListFunction() {

	}

	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object t) {
		Service[] services = (Service[]) t;

		return Stream.of(services);
	}

}
