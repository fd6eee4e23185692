/*
 * Dagger members injector for BridgeHost, filling its appService field from a DatabaseAccess
 * provider.
 */
package com.telvovia.stbemu.interop.js.bridge;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BridgeHostMembersInjector implements MembersInjector<BridgeHost> {
  private final Provider<DatabaseAccess> appServiceProvider;

  public BridgeHostMembersInjector(Provider<DatabaseAccess> appServiceProvider) {
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static MembersInjector<BridgeHost> create(Provider<DatabaseAccess> appServiceProvider) {
    return new BridgeHostMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(BridgeHost instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BridgeHost's constructor calls the app component's inject on itself, so this assignment
    // happens inside that constructor, before its profile field is set.
    instance.appService = appServiceProvider.get();
  }
}
