/*
 * Dagger members injector for KeyHandler: it holds two providers and, on each injectMembers call,
 * writes a PlayerManager into the instance's player field and a DatabaseAccess into its appData
 * field.
 */
package com.telvovia.stbemu.input;

import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.player.PlayerManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class KeyHandlerMembersInjector implements MembersInjector<KeyHandler> {
  private final Provider<PlayerManager> playerProvider;

  private final Provider<DatabaseAccess> appDataProvider;

  public KeyHandlerMembersInjector(Provider<PlayerManager> playerProvider, Provider<DatabaseAccess> appDataProvider) {
    // Both providers are checked only with assert, so the checks run only when assertions are
    // enabled.
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<KeyHandler> create(Provider<PlayerManager> playerProvider, Provider<DatabaseAccess> appDataProvider) {
    return new KeyHandlerMembersInjector(playerProvider, appDataProvider);
  }

  @Override
  public void injectMembers(KeyHandler instance) {
    // The null check comes before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.player = playerProvider.get();
    instance.appData = appDataProvider.get();
  }
}
