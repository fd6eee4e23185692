/*
 * Injects a RestoreSettingsFragment's two fields, the AppBootstrap it declares and the database
 * access from BaseFragment, taking one value from each provider on every injectMembers call.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestoreSettingsFragmentMembersInjector implements MembersInjector<RestoreSettingsFragment> {
  private final Provider<AppBootstrap> appBootstrapProvider;

  private final Provider<DatabaseAccess> appServiceProvider;

  public RestoreSettingsFragmentMembersInjector(Provider<AppBootstrap> appBootstrapProvider,
      Provider<DatabaseAccess> appServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert appBootstrapProvider != null;
    this.appBootstrapProvider = appBootstrapProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<RestoreSettingsFragment> create(Provider<AppBootstrap> appBootstrapProvider,
      Provider<DatabaseAccess> appServiceProvider) {
    return new RestoreSettingsFragmentMembersInjector(appBootstrapProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(RestoreSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are overwritten on each call with the providers' current values.
    instance.appBootstrap = appBootstrapProvider.get();
    instance.appService = appServiceProvider.get();
  }
}
