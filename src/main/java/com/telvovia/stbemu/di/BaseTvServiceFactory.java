/*
 * Supplies BaseTvService from SharedModule and throws NullPointerException if the module returns
 * null. ServiceComponentBuilder caches it with DoubleCheck, so MainActivity injection through
 * every Injector from one component shares one result.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.androidtv.BaseTvService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTvServiceFactory implements Factory<BaseTvService> {
	private final SharedModule module;

	public BaseTvServiceFactory(SharedModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public BaseTvService get() {
		return Preconditions.checkNotNull(module.provideBaseTvService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<BaseTvService> create(SharedModule module) {
		return new BaseTvServiceFactory(module);
	}
}
