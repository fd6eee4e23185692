/*
 * Casts its input to a Collection and returns Stream.of over it, giving a stream rather than a
 * list; the single INSTANCE is shared because the function holds no state.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.Collection;

final class CollectionToListFunction implements Function {

	private static final CollectionToListFunction INSTANCE = new CollectionToListFunction();

	private CollectionToListFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object t) {
		Collection devices = (Collection) t;

		return Stream.of(devices);
	}

}
