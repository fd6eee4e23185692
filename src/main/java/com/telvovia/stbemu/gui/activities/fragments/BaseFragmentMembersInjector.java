package com.telvovia.stbemu.gui.activities.fragments;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class BaseFragmentMembersInjector implements dagger.MembersInjector<BaseFragment> {
  private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

  public BaseFragmentMembersInjector(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static dagger.MembersInjector<BaseFragment> create(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    return new BaseFragmentMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appService = appServiceProvider.get();
  }
}
