package com.telvovia.stbemu.di;

import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * No caching here: every b() or get() asks DataModule, which returns AppBootstrap.getInstance().
 */
public final class AppStateFactory implements dagger.internal.Factory<AppBootstrap> {
	private final DataModule module;

	public AppStateFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AppBootstrap get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideAppState(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<AppBootstrap> create(DataModule module) {
		return new AppStateFactory(module);
	}
}
