package com.telvovia.stbemu.di;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
	private final AppModule module;

	public ApplicationFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Application get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideApplication(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<Application> create(AppModule module) {
		return new ApplicationFactory(module);
	}
}
