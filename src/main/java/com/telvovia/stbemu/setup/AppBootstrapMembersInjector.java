package com.telvovia.stbemu.setup;

import android.app.Application;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class AppBootstrapMembersInjector implements dagger.MembersInjector<AppBootstrap> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

  public AppBootstrapMembersInjector(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static dagger.MembersInjector<AppBootstrap> create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    return new AppBootstrapMembersInjector(applicationProvider, appServiceProvider);
  }

  @Override
  public void injectMembers(AppBootstrap instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.application = applicationProvider.get();
    instance.appService = appServiceProvider.get();
  }
}
