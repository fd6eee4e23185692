/*
 * Dagger members injector for AppBootstrap. It holds a provider for the Application and one for
 * DatabaseAccess, and injectMembers writes one value from each into AppBootstrap's two protected
 * fields. It injects fields only and constructs nothing, so the instance must already exist.
 */
package com.telvovia.stbemu.setup;

import android.app.Application;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBootstrapMembersInjector implements MembersInjector<AppBootstrap> {
  private final Provider<Application> applicationProvider;

  private final Provider<DatabaseAccess> appServiceProvider;

  public AppBootstrapMembersInjector(Provider<Application> applicationProvider,
      Provider<DatabaseAccess> appServiceProvider) {
    // The asserts only run when assertions are enabled, so a null provider usually fails later, at
    // injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<AppBootstrap> create(Provider<Application> applicationProvider,
      Provider<DatabaseAccess> appServiceProvider) {
    return new AppBootstrapMembersInjector(applicationProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(AppBootstrap instance) {
    // A null instance is rejected with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so each instance receives whatever the provider returns at
    // that moment.
    instance.application = applicationProvider.get();
    instance.appService = appServiceProvider.get();
  }
}
