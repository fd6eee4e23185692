/*
 * Injects a BaseFragment's database access, taking one value from the provider on each
 * injectMembers call.
 */
package com.telvovia.stbemu.gui.activities.fragments;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DatabaseAccess> appServiceProvider;

  public BaseFragmentMembersInjector(Provider<DatabaseAccess> appServiceProvider) {
    // Checked only when assertions are enabled.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<DatabaseAccess> appServiceProvider) {
    return new BaseFragmentMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This overwrites any earlier value.
    instance.appService = appServiceProvider.get();
  }
}
