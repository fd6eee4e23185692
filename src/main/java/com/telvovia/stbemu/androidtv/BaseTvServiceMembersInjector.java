package com.telvovia.stbemu.androidtv;

import com.telvovia.stbemu.database.DBSettings;

public final class BaseTvServiceMembersInjector implements a.b_2<BaseTvService> {
	private final javax.a.a_2<DBSettings> databaseProvider;

	public BaseTvServiceMembersInjector(javax.a.a_2<DBSettings> databaseProvider) {
		// Checked only when assertions are enabled.
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static a.b_2<BaseTvService> create(javax.a.a_2<DBSettings> databaseProvider) {
		return new BaseTvServiceMembersInjector(databaseProvider);
	}

	/**
	 * Rejects a null target, then sets database from the provider on each injection.
	 */
	@Override
	public void a(BaseTvService instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.database = databaseProvider.b();
	}
}
