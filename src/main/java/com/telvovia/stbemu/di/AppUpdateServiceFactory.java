/*
 * Supplies AppUpdateService through DefaultModule without caching. Each get() builds another
 * Retrofit instance with a Gson converter and its own service proxy.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.httpapi.update.AppUpdateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateServiceFactory implements Factory<AppUpdateService> {
	private final DefaultModule module;

	public AppUpdateServiceFactory(DefaultModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public AppUpdateService get() {
		// A null from the module fails here with NullPointerException.
		return Preconditions.checkNotNull(module.provideAppUpdateService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AppUpdateService> create(DefaultModule module) {
		return new AppUpdateServiceFactory(module);
	}
}
