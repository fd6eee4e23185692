package com.telvovia.stbemu.di;

import com.telvovia.stbemu.database.DBSettings;

/**
 * Each b() or get() returns AppBootstrap's current config via DataModule. Nothing is stored here.
 */
public final class DatabaseFactory implements a.a.b_2<DBSettings> {
	private final DataModule module;

	public DatabaseFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DBSettings b() {
		return get();
	}

	public DBSettings get() {
		return a.a.c_2.a(module.provideDatabase(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static a.a.b_2<DBSettings> create(DataModule module) {
		return new DatabaseFactory(module);
	}
}
