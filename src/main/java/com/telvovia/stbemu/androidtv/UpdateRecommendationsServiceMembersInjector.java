package com.telvovia.stbemu.androidtv;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Fills appService of UpdateRecommendationsService.
 */
public final class UpdateRecommendationsServiceMembersInjector
		implements a.b_2<UpdateRecommendationsService> {
	private final javax.a.a_2<DatabaseAccess> appServiceProvider;

	public UpdateRecommendationsServiceMembersInjector(
			javax.a.a_2<DatabaseAccess> appServiceProvider) {
		// Checked only when assertions are enabled.
		assert appServiceProvider != null;
		this.appServiceProvider = appServiceProvider;
	}

	public static a.b_2<UpdateRecommendationsService> create(
			javax.a.a_2<DatabaseAccess> appServiceProvider) {
		return new UpdateRecommendationsServiceMembersInjector(appServiceProvider);
	}

	/**
	 * A null target throws NullPointerException before the provider is asked.
	 */
	@Override
	public void a(UpdateRecommendationsService instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appService = appServiceProvider.b();
	}
}
