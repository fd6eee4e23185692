/*
 * Fills the settings and profiles fields of a profile-list action provider from two providers in
 * one call. Prepare reads settings and profile clicks use profiles, so both fields must be set.
 */
package com.telvovia.stbemu.gui.menu;

import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileListActionProviderMembersInjector implements MembersInjector<ProfileListActionProvider> {
  private final Provider<DBSettings> settingsProvider;
  private final Provider<AppBootstrap> profilesProvider;

  public ProfileListActionProviderMembersInjector(Provider<DBSettings> settingsProvider, Provider<AppBootstrap> profilesProvider) {  
    // These checks run only when Java assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert profilesProvider != null;
    this.profilesProvider = profilesProvider;
  }

  public static MembersInjector<ProfileListActionProvider> create(Provider<DBSettings> settingsProvider, Provider<AppBootstrap> profilesProvider) {  
      return new ProfileListActionProviderMembersInjector(settingsProvider, profilesProvider);
  }

  @Override
  public void injectMembers(ProfileListActionProvider instance) {  
    // A null target throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
    instance.profiles = profilesProvider.get();
  }
}
