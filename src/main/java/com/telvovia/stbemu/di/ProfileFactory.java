/*
 * Hands out AppBootstrap's current profile through DataModule and throws NullPointerException when
 * the module returns null. The component does not cache this factory, so each request calls the
 * module again.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.database.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<Profile> {
	private final DataModule module;

	public ProfileFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Profile get() {
		return Preconditions.checkNotNull(module.provideProfile(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Profile> create(DataModule module) {
		return new ProfileFactory(module);
	}
}
