/*
 * Supplies AppPortalsService from DefaultModule. Nothing here caches, so every get() builds a
 * fresh Retrofit client and service proxy. A null from the module throws NullPointerException with
 * the message below.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.httpapi.portals.AppPortalsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPortalsServiceFactory implements Factory<AppPortalsService> {
	private final DefaultModule module;

	public AppPortalsServiceFactory(DefaultModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AppPortalsService get() {
		return Preconditions.checkNotNull(module.provideAppPortalsService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AppPortalsService> create(DefaultModule module) {
		return new AppPortalsServiceFactory(module);
	}
}
