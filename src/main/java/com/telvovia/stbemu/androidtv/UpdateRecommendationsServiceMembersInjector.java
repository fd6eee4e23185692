/*
 * Sets the appService field of an UpdateRecommendationsService from a provider, for the
 * application component. A null target throws NullPointerException. The assert on the provider
 * only checks when assertions are enabled.
 */
package com.telvovia.stbemu.androidtv;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRecommendationsServiceMembersInjector
		implements MembersInjector<UpdateRecommendationsService> {
	private final Provider<DatabaseAccess> appServiceProvider;

	public UpdateRecommendationsServiceMembersInjector(
			Provider<DatabaseAccess> appServiceProvider) {
		assert appServiceProvider != null;
		this.appServiceProvider = appServiceProvider;
	}

	public static MembersInjector<UpdateRecommendationsService> create(
			Provider<DatabaseAccess> appServiceProvider) {
		return new UpdateRecommendationsServiceMembersInjector(appServiceProvider);
	}

	@Override
	public void injectMembers(UpdateRecommendationsService instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// appService is protected and this class shares its package, which is what allows this
		// direct assignment.
		instance.appService = appServiceProvider.get();
	}
}
