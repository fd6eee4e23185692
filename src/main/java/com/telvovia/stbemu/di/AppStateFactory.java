package com.telvovia.stbemu.di;

import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * No caching here: every b() or get() asks DataModule, which returns AppBootstrap.getInstance().
 */
public final class AppStateFactory implements a.a.b_2<AppBootstrap> {
	private final DataModule module;

	public AppStateFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AppBootstrap b() {
		return get();
	}

	public AppBootstrap get() {
		return a.a.c_2.a(module.provideAppState(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static a.a.b_2<AppBootstrap> create(DataModule module) {
		return new AppStateFactory(module);
	}
}
