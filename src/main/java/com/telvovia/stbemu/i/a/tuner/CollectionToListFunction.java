package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;
import com.a.a.i;

import java.util.Collection;

final class CollectionToListFunction implements c_2 {

	private static final CollectionToListFunction INSTANCE = new CollectionToListFunction();

	private CollectionToListFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object t) {
		// The input must be a Collection, or a ClassCastException is thrown.
		// CollectionCopyFunction behaves the same way.
		Collection devices = (Collection) t;

		return i.a(devices);
	}

}
