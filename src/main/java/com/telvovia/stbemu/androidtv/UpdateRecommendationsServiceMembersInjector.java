package com.telvovia.stbemu.androidtv;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Fills appService of UpdateRecommendationsService.
 */
public final class UpdateRecommendationsServiceMembersInjector
		implements dagger.MembersInjector<UpdateRecommendationsService> {
	private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

	public UpdateRecommendationsServiceMembersInjector(
			javax.inject.Provider<DatabaseAccess> appServiceProvider) {
		// Checked only when assertions are enabled.
		assert appServiceProvider != null;
		this.appServiceProvider = appServiceProvider;
	}

	public static dagger.MembersInjector<UpdateRecommendationsService> create(
			javax.inject.Provider<DatabaseAccess> appServiceProvider) {
		return new UpdateRecommendationsServiceMembersInjector(appServiceProvider);
	}

	/**
	 * A null target throws NullPointerException before the provider is asked.
	 */
	@Override
	public void injectMembers(UpdateRecommendationsService instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appService = appServiceProvider.get();
	}
}
