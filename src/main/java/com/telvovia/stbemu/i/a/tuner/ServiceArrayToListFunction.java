package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;
import com.a.a.i;

import org.fourthline.cling.model.meta.Service;

final class ServiceArrayToListFunction implements c_2 {

	private static final ServiceArrayToListFunction INSTANCE = new ServiceArrayToListFunction();

	private ServiceArrayToListFunction() {

	}

	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object t) {
		// Expects the Service[] that findServices yields; any other type throws
		// ClassCastException.
		Service[] services = (Service[]) t;

		return i.a((Object[]) services);
	}

}
