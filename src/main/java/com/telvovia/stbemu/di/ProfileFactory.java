package com.telvovia.stbemu.di;

import com.telvovia.stbemu.database.Profile;

/**
 * Each b() or get() reads the profile AppBootstrap holds at that moment. Nothing is kept here.
 */
public final class ProfileFactory implements a.a.b_2<Profile> {
	private final DataModule module;

	public ProfileFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Profile b() {
		return get();
	}

	public Profile get() {
		return a.a.c_2.a(module.provideProfile(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static a.a.b_2<Profile> create(DataModule module) {
		return new ProfileFactory(module);
	}
}
