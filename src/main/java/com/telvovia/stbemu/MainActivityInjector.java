package com.telvovia.stbemu;

import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * Each call to a(...) fills five MainActivity fields, one per provider, calling each provider's
 * b() once.
 */
public final class MainActivityInjector implements a.b_2<MainActivity> {
  private final javax.a.a_2<BaseTvService> androidTvProvider;

  private final javax.a.a_2<PlayerManager> profileManagerProvider;

  private final javax.a.a_2<DBSettings> databaseProvider;

  private final javax.a.a_2<AppBootstrap> settingsProvider;

  private final javax.a.a_2<DatabaseAccess> databaseManagerProvider;

  public MainActivityInjector(
      javax.a.a_2<BaseTvService> androidTvProvider,
      javax.a.a_2<PlayerManager> profileManagerProvider,
      javax.a.a_2<DBSettings> databaseProvider,
      javax.a.a_2<AppBootstrap> settingsProvider,
      javax.a.a_2<DatabaseAccess> databaseManagerProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException during injection.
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

  public static a.b_2<MainActivity> create(
      javax.a.a_2<BaseTvService> androidTvProvider,
      javax.a.a_2<PlayerManager> profileManagerProvider,
      javax.a.a_2<DBSettings> databaseProvider,
      javax.a.a_2<AppBootstrap> settingsProvider,
      javax.a.a_2<DatabaseAccess> databaseManagerProvider) {
    return new MainActivityInjector(
        androidTvProvider,
        profileManagerProvider,
        databaseProvider,
        settingsProvider,
        databaseManagerProvider);
  }

  @Override
  public void a(MainActivity instance) {
    // Fails before any field is touched, so a rejected call leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names do not match what they supply, so go by the types: PlayerManager goes to
    // player, DBSettings to database, AppBootstrap to settings, and DatabaseAccess to
    // stateManager.
    instance.androidTvHelper = androidTvProvider.b();
    instance.player = profileManagerProvider.b();
    instance.database = databaseProvider.b();
    instance.settings = settingsProvider.b();
    instance.stateManager = databaseManagerProvider.b();
  }
}
