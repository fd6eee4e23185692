package com.telvovia.stbemu.androidtv;

import com.telvovia.stbemu.database.DBSettings;

public final class BaseTvServiceMembersInjector implements dagger.MembersInjector<BaseTvService> {
	private final javax.inject.Provider<DBSettings> databaseProvider;

	public BaseTvServiceMembersInjector(javax.inject.Provider<DBSettings> databaseProvider) {
		// Checked only when assertions are enabled.
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static dagger.MembersInjector<BaseTvService> create(javax.inject.Provider<DBSettings> databaseProvider) {
		return new BaseTvServiceMembersInjector(databaseProvider);
	}

	/**
	 * Rejects a null target, then sets database from the provider on each injection.
	 */
	@Override
	public void injectMembers(BaseTvService instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.database = databaseProvider.get();
	}
}
