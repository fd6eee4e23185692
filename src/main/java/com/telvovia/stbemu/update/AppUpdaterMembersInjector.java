/*
 * Dagger member injection for AppUpdater: create or the constructor keeps one provider each for
 * appUpdateService, appService and settings, and injectMembers sets those three protected fields
 * from them. AppUpdater's constructor goes through the app component to reach this, so the fields
 * are filled before its first request.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppUpdaterMembersInjector implements MembersInjector<AppUpdater> {
  private final Provider<AppUpdateService> appUpdateServiceProvider;

  private final Provider<DatabaseAccess> appServiceProvider;

  private final Provider<DBSettings> settingsProvider;

  public AppUpdaterMembersInjector(Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<DatabaseAccess> appServiceProvider,
      Provider<DBSettings> settingsProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider shows up later as
    // a NullPointerException in injectMembers.
    assert appUpdateServiceProvider != null;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AppUpdater> create(Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<DatabaseAccess> appServiceProvider,
      Provider<DBSettings> settingsProvider) {
    return new AppUpdaterMembersInjector(appUpdateServiceProvider, appServiceProvider, settingsProvider);
  }

  @Override
  public void injectMembers(AppUpdater instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injectMembers call asks each provider again, in field order.
    instance.appUpdateService = appUpdateServiceProvider.get();
    instance.appService = appServiceProvider.get();
    instance.settings = settingsProvider.get();
  }
}
