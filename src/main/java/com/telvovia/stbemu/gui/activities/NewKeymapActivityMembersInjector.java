/*
 * Injects a NewKeymapActivity's database access into the appService field declared by
 * BaseActivity, taking one value from the provider on each injectMembers call.
 */
package com.telvovia.stbemu.gui.activities;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewKeymapActivityMembersInjector implements MembersInjector<NewKeymapActivity> {
  private final Provider<DatabaseAccess> appServiceProvider;

  public NewKeymapActivityMembersInjector(Provider<DatabaseAccess> appServiceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<NewKeymapActivity> create(Provider<DatabaseAccess> appServiceProvider) {
    return new NewKeymapActivityMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(NewKeymapActivity instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appService = appServiceProvider.get();
  }
}
