package com.telvovia.stbemu.i.a.tuner;

import com.a.a.a.f_2;
import com.a.a.i;

final class EmptyListSupplier implements f_2 {

	private static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

	private EmptyListSupplier () {

	}

	@SuppressWarnings("unchecked")
	public static f_2 getInstnace() {
		return INSTANCE;
	}


	@Override
	public Object b() {
		return i.a();
	}

}
