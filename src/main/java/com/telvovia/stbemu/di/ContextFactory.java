package com.telvovia.stbemu.di;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
	private final AppModule module;

	public ContextFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Context get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideContext(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<Context> create(AppModule module) {
		return new ContextFactory(module);
	}
}
