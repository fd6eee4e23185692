/*
 * Hands out the settings object from DataModule and throws NullPointerException with a message if
 * it is null. The component wraps this factory in DoubleCheck, so the module runs on the first
 * request only.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.database.DBSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<DBSettings> {
	private final DataModule module;

	public DatabaseFactory(DataModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public DBSettings get() {
		return Preconditions.checkNotNull(module.provideDatabase(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DBSettings> create(DataModule module) {
		return new DatabaseFactory(module);
	}
}
