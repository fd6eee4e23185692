/*
 * Injects a KeyboardManager's settings field, asking the provider for a DBSettings on each
 * injectMembers call.
 */
package com.telvovia.stbemu.gui.keyboard;

import com.telvovia.stbemu.database.DBSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeyboardManagerMembersInjector implements MembersInjector<KeyboardManager> {
  private final Provider<DBSettings> settingsProvider;

  public KeyboardManagerMembersInjector(Provider<DBSettings> settingsProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<KeyboardManager> create(Provider<DBSettings> settingsProvider) {
    return new KeyboardManagerMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(KeyboardManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This overwrites any settings set before.
    instance.settings = settingsProvider.get();
  }
}
