package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.c_2;
import com.a.a.i;

import java.util.Collection;

final class CollectionCopyFunction implements c_2 {

	private static final CollectionCopyFunction INSTANCE = new CollectionCopyFunction();

	private CollectionCopyFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static c_2 getInstance() {
		return INSTANCE;
	}

	@Override
	public Object a(Object t) {
		// Same as CollectionToListFunction; a non-Collection argument throws ClassCastException.
		final Collection deviceCollection = (Collection) t;

		return i.a(deviceCollection);
	}

}
