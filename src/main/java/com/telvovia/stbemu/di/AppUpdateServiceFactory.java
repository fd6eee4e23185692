package com.telvovia.stbemu.di;

import com.telvovia.stbemu.httpapi.update.AppUpdateService;

public final class AppUpdateServiceFactory implements dagger.internal.Factory<AppUpdateService> {
	private final DefaultModule module;

	public AppUpdateServiceFactory(DefaultModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AppUpdateService get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideAppUpdateService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<AppUpdateService> create(DefaultModule module) {
		return new AppUpdateServiceFactory(module);
	}
}
