/*
 * Copies a settings object from the supplied provider into the settings field of an aspect-ratio
 * action provider.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.DBSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AspectRatioActionProviderMembersInjector implements MembersInjector<AspectRatioActionProvider> {
  private final Provider<DBSettings> settingsProvider;

  public AspectRatioActionProviderMembersInjector(Provider<DBSettings> settingsProvider) {  
    // This assert runs only when Java assertions are enabled. Without them, a null provider is
    // stored and fails only later, in injectMembers.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<AspectRatioActionProvider> create(Provider<DBSettings> settingsProvider) {  
      return new AspectRatioActionProviderMembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(AspectRatioActionProvider instance) {  
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
  }
}
