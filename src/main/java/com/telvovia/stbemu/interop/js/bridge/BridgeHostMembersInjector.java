package com.telvovia.stbemu.interop.js.bridge;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class BridgeHostMembersInjector implements dagger.MembersInjector<BridgeHost> {
  private final javax.inject.Provider<DatabaseAccess> appServiceProvider;

  public BridgeHostMembersInjector(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
  }

  public static dagger.MembersInjector<BridgeHost> create(javax.inject.Provider<DatabaseAccess> appServiceProvider) {
    return new BridgeHostMembersInjector(appServiceProvider);
  }

  @Override
  public void injectMembers(BridgeHost instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appService = appServiceProvider.get();
  }
}
