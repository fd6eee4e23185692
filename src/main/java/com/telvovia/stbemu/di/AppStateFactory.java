/*
 * Hands out the AppBootstrap singleton through DataModule and throws NullPointerException on a
 * null result. The component caches it with DoubleCheck, so every injection keeps the first object
 * it obtained.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppStateFactory implements Factory<AppBootstrap> {
	private final DataModule module;

	public AppStateFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AppBootstrap get() {
		return Preconditions.checkNotNull(module.provideAppState(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AppBootstrap> create(DataModule module) {
		return new AppStateFactory(module);
	}
}
