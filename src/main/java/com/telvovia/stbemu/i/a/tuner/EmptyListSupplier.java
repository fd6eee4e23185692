/*
 * Shared stateless supplier whose get returns Stream.empty() on each call, which is a stream with
 * no elements rather than a list.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Supplier;
import com.annimon.stream.Stream;

final class EmptyListSupplier implements Supplier {

	private static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

	private EmptyListSupplier () {

	}

	@SuppressWarnings("unchecked")
	public static Supplier getInstance() {
		return INSTANCE;
	}


	@Override
	public Object get() {
		return Stream.empty();
	}

}
