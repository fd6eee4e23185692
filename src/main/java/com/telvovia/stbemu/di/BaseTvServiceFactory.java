package com.telvovia.stbemu.di;

import com.telvovia.stbemu.androidtv.BaseTvService;

public final class BaseTvServiceFactory implements dagger.internal.Factory<BaseTvService> {
	private final SharedModule module;

	public BaseTvServiceFactory(SharedModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public BaseTvService get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideBaseTvService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<BaseTvService> create(SharedModule module) {
		return new BaseTvServiceFactory(module);
	}
}
