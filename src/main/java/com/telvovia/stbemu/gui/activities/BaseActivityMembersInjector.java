package com.telvovia.stbemu.gui.activities;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class BaseActivityMembersInjector implements dagger.MembersInjector<BaseActivity> {
  private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

  public BaseActivityMembersInjector(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static dagger.MembersInjector<BaseActivity> create(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    return new BaseActivityMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appService = appServiceProvider.get();
  }
}
