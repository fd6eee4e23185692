package com.telvovia.stbemu.di;

import com.telvovia.stbemu.database.Profile;

/**
 * Each b() or get() reads the profile AppBootstrap holds at that moment. Nothing is kept here.
 */
public final class ProfileFactory implements dagger.internal.Factory<Profile> {
	private final DataModule module;

	public ProfileFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Profile get() {
		return dagger.internal.Preconditions.checkNotNull(module.provideProfile(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static dagger.internal.Factory<Profile> create(DataModule module) {
		return new ProfileFactory(module);
	}
}
