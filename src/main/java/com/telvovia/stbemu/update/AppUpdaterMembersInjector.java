package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class AppUpdaterMembersInjector implements dagger.MembersInjector<AppUpdater> {
  private final javax.inject.Provider<AppUpdateService> appUpdateServiceProvider;

  private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

  private final javax.inject.Provider<DBSettings> settingsProvider;

  public AppUpdaterMembersInjector(javax.inject.Provider<AppUpdateService> appUpdateServiceProvider,
      javax.inject.Provider<DatabaseAccess> appServiceProvider,
      javax.inject.Provider<DBSettings> settingsProvider) {
    assert appUpdateServiceProvider != null;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static dagger.MembersInjector<AppUpdater> create(javax.inject.Provider<AppUpdateService> appUpdateServiceProvider,
      javax.inject.Provider<DatabaseAccess> appServiceProvider,
      javax.inject.Provider<DBSettings> settingsProvider) {
    return new AppUpdaterMembersInjector(appUpdateServiceProvider, appServiceProvider, settingsProvider);
  }

  @Override
  public void injectMembers(AppUpdater instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appUpdateService = appUpdateServiceProvider.get();
    instance.appService = appServiceProvider.get();
    instance.settings = settingsProvider.get();
  }
}
