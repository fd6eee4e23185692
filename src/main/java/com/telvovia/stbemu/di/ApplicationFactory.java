/*
 * Supplies the Application from AppModule. ServiceComponentBuilder wraps this factory in
 * DoubleCheck, so provideApplication() is called on the first get() and that result is reused for
 * MediaSessionManager injection.
 */
package com.telvovia.stbemu.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
	private final AppModule module;

	public ApplicationFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Application get() {
		return Preconditions.checkNotNull(module.provideApplication(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Application> create(AppModule module) {
		return new ApplicationFactory(module);
	}
}
