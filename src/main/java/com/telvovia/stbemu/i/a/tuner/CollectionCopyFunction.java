/*
 * Stream mapper held as one shared instance: apply casts its argument to a Collection and wraps it
 * in an annimon Stream, so an input of any other type fails with ClassCastException.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.Collection;

final class CollectionCopyFunction implements Function {

	private static final CollectionCopyFunction INSTANCE = new CollectionCopyFunction();

	private CollectionCopyFunction() {

	}

	@SuppressWarnings ("unchecked")
	public static Function getInstance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object t) {
		final Collection deviceCollection = (Collection) t;

		return Stream.of(deviceCollection);
	}

}
