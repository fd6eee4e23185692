package com.telvovia.stbemu.gui.activities.fragments;

import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.AppBootstrap;

public final class RestoreSettingsFragmentMembersInjector implements dagger.MembersInjector<RestoreSettingsFragment> {
  private final javax.inject.Provider<AppBootstrap> appBootstrapProvider;

  private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

  public RestoreSettingsFragmentMembersInjector(javax.inject.Provider<AppBootstrap> appBootstrapProvider,
      javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    assert appBootstrapProvider != null;
    this.appBootstrapProvider = appBootstrapProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static dagger.MembersInjector<RestoreSettingsFragment> create(javax.inject.Provider<AppBootstrap> appBootstrapProvider,
      javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    return new RestoreSettingsFragmentMembersInjector(appBootstrapProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(RestoreSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appBootstrap = appBootstrapProvider.get();
    instance.appService = appServiceProvider.get();
  }
}
