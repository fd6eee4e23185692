/*
 * Sets the database field of a BaseTvService from a provider. The provider is asked on every
 * injectMembers call, so whether each target gets the same settings object depends on how the
 * component wrapped it. The assert only checks when assertions are enabled.
 */
package com.telvovia.stbemu.androidtv;

import com.telvovia.stbemu.database.DBSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTvServiceMembersInjector implements MembersInjector<BaseTvService> {
	private final Provider<DBSettings> databaseProvider;

	public BaseTvServiceMembersInjector(Provider<DBSettings> databaseProvider) {
		assert databaseProvider != null;
		this.databaseProvider = databaseProvider;
	}

	public static MembersInjector<BaseTvService> create(Provider<DBSettings> databaseProvider) {
		return new BaseTvServiceMembersInjector(databaseProvider);
	}

	@Override
	public void injectMembers(BaseTvService instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.database = databaseProvider.get();
	}
}
