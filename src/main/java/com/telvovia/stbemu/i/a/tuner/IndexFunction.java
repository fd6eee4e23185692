/*
 * Shared stateless int-to-object function that passes the given int unchanged to
 * UpnpBridge.newArray and returns whatever that produces.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.IntFunction;

final class IndexFunction implements IntFunction {

	private static final IndexFunction INSTANCE = new IndexFunction();

	private IndexFunction () {

	}

	@SuppressWarnings("unchecked")
	public static IntFunction getInstance() {
		return INSTANCE;
	}


	@Override
	public Object apply(int value) {
		return UpnpBridge.newArray(value);
	}

}
