package com.telvovia.stbemu.di;

import com.telvovia.stbemu.httpapi.portals.AppPortalsService;

public final class AppPortalsServiceFactory implements dagger.internal.Factory<AppPortalsService> {
	private final DefaultModule module;

	public AppPortalsServiceFactory(DefaultModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AppPortalsService get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideAppPortalsService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<AppPortalsService> create(DefaultModule module) {
		return new AppPortalsServiceFactory(module);
	}
}
