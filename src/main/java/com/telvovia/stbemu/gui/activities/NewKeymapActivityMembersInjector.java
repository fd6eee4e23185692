package com.telvovia.stbemu.gui.activities;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class NewKeymapActivityMembersInjector implements dagger.MembersInjector<NewKeymapActivity> {
  private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

  public NewKeymapActivityMembersInjector(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static dagger.MembersInjector<NewKeymapActivity> create(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    return new NewKeymapActivityMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(NewKeymapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appService = appServiceProvider.get();
  }
}
