/*
 * Dagger members injector for MainActivity. It keeps five providers, and on injectMembers asks
 * each one for a value and stores it in a MainActivity field: BaseTvService into androidTvHelper,
 * PlayerManager into player, DBSettings into database, AppBootstrap into settings and
 * DatabaseAccess into stateManager. A null activity is rejected with NullPointerException before
 * any provider is called.
 */
package com.telvovia.stbemu;

import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final Provider<BaseTvService> androidTvProvider;

  /**
   * Whatever its name, this provider supplies the PlayerManager stored in the activity's player
   * field.
   */
  private final Provider<PlayerManager> profileManagerProvider;

  /**
   * Supplies the DBSettings object stored in the activity's database field.
   */
  private final Provider<DBSettings> databaseProvider;

  /**
   * Supplies the AppBootstrap object stored in the activity's settings field.
   */
  private final Provider<AppBootstrap> settingsProvider;

  /**
   * Supplies the DatabaseAccess implementation stored in stateManager; DatabaseManager is one
   * class implementing that interface.
   */
  private final Provider<DatabaseAccess> databaseManagerProvider;

  public MainActivityInjector(
      Provider<BaseTvService> androidTvProvider,
      Provider<PlayerManager> profileManagerProvider,
      Provider<DBSettings> databaseProvider,
      Provider<AppBootstrap> settingsProvider,
      Provider<DatabaseAccess> databaseManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later with NullPointerException in injectMembers.
    assert androidTvProvider != null;
    this.androidTvProvider = androidTvProvider;
    assert profileManagerProvider != null;
    this.profileManagerProvider = profileManagerProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BaseTvService> androidTvProvider,
      Provider<PlayerManager> profileManagerProvider,
      Provider<DBSettings> databaseProvider,
      Provider<AppBootstrap> settingsProvider,
      Provider<DatabaseAccess> databaseManagerProvider) {
    return new MainActivityInjector(
        androidTvProvider,
        profileManagerProvider,
        databaseProvider,
        settingsProvider,
        databaseManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether an activity gets a shared or a fresh object
    // depends on how each provider is bound.
    instance.androidTvHelper = androidTvProvider.get();
    instance.player = profileManagerProvider.get();
    instance.database = databaseProvider.get();
    instance.settings = settingsProvider.get();
    instance.stateManager = databaseManagerProvider.get();
  }
}
