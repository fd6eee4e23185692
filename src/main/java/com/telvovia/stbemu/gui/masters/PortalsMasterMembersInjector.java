package com.telvovia.stbemu.gui.masters;

import com.telvovia.stbemu.httpapi.portals.AppPortalsService;

public final class PortalsMasterMembersInjector implements dagger.MembersInjector<PortalsMaster> {
  private final javax.inject.Provider<AppPortalsService> appPortalsServiceProvider;

  public PortalsMasterMembersInjector(javax.inject.Provider<AppPortalsService> appPortalsServiceProvider) {
    assert appPortalsServiceProvider != null;
    this.appPortalsServiceProvider = appPortalsServiceProvider;
  }

  public static dagger.MembersInjector<PortalsMaster> create(javax.inject.Provider<AppPortalsService> appPortalsServiceProvider) {
    return new PortalsMasterMembersInjector(appPortalsServiceProvider);
  }

  @Override
  public void injectMembers(PortalsMaster instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPortalsService = appPortalsServiceProvider.get();
  }
}
