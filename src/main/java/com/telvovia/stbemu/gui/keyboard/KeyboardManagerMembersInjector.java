package com.telvovia.stbemu.gui.keyboard;

import com.telvovia.stbemu.database.DBSettings;

public final class KeyboardManagerMembersInjector implements dagger.MembersInjector<KeyboardManager> {
  private final javax.inject.Provider<DBSettings> settingsProvider;

  public KeyboardManagerMembersInjector(javax.inject.Provider<DBSettings> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static dagger.MembersInjector<KeyboardManager> create(javax.inject.Provider<DBSettings> settingsProvider) {
    return new KeyboardManagerMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(KeyboardManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
  }
}
