package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.d_2;

final class IndexFunction implements d_2 {

	private static final IndexFunction INSTANCE = new IndexFunction();

	private IndexFunction () {

	}

	@SuppressWarnings("unchecked")
	public static d_2 getInstance() {
		return INSTANCE;
	}


	@Override
	public Object a(int value) {
		// The int is passed to UpnpBridge.newArray unchanged, with no range check.
		return UpnpBridge.newArray(value);
	}

}
