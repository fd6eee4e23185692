/*
 * Hands out the database access object from AppModule and throws NullPointerException with a
 * message if the module returns null. The component wraps this factory in DoubleCheck, so the
 * module is asked once and that result is reused.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Factory<DatabaseAccess> {
	private final AppModule module;

	public AppServiceFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DatabaseAccess get() {
		return Preconditions.checkNotNull(module.provideAppService(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DatabaseAccess> create(AppModule module) {
		return new AppServiceFactory(module);
	}
}
