/*
 * Injects a BaseActivity's database access, taking one value from the provider on each
 * injectMembers call.
 */
package com.telvovia.stbemu.gui.activities;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DatabaseAccess> appServiceProvider;

  public BaseActivityMembersInjector(Provider<DatabaseAccess> appServiceProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<DatabaseAccess> appServiceProvider) {
    return new BaseActivityMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is overwritten on each call with whatever the provider returns at that moment.
    instance.appService = appServiceProvider.get();
  }
}
