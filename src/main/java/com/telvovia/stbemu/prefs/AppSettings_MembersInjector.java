/*
 * Fills the two protected collaborator fields of an AppSettings from providers, with create as the
 * factory. Each injectMembers call asks both providers again, so what it gets depends on the
 * providers' scope; a null instance throws NullPointerException before any provider is used.
 */
package com.telvovia.stbemu.prefs;

import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppSettings_MembersInjector implements MembersInjector<AppSettings> {
	private final Provider<AppBootstrap> appProvider;
	private final Provider<DatabaseAccess> profileManagerProvider;
	
	public AppSettings_MembersInjector(Provider<AppBootstrap> appProvider, Provider<DatabaseAccess> profileManagerProvider) {  
		// These asserts only check anything when assertions are enabled.
		assert appProvider != null;
		this.appProvider = appProvider;
		assert profileManagerProvider != null;
		this.profileManagerProvider = profileManagerProvider;
	}
	
	public static MembersInjector<AppSettings> create(Provider<AppBootstrap> appProvider, Provider<DatabaseAccess> profileManagerProvider) {  
		return new AppSettings_MembersInjector(appProvider, profileManagerProvider);
	}
	
	@Override
	public void injectMembers(AppSettings instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.prefsSource = appProvider.get();
		instance.profileManager = profileManagerProvider.get();
	}
}
