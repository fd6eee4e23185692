/*
 * Dagger members injector for PortalsMaster: create wraps a Provider of AppPortalsService, and
 * each injectMembers call writes one value from that provider into the instance's
 * appPortalsService field.
 */
package com.telvovia.stbemu.gui.masters;

import com.telvovia.stbemu.httpapi.portals.AppPortalsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortalsMasterMembersInjector implements MembersInjector<PortalsMaster> {
  private final Provider<AppPortalsService> appPortalsServiceProvider;

  public PortalsMasterMembersInjector(Provider<AppPortalsService> appPortalsServiceProvider) {
    assert appPortalsServiceProvider != null;
    this.appPortalsServiceProvider = appPortalsServiceProvider;
  }

  public static MembersInjector<PortalsMaster> create(Provider<AppPortalsService> appPortalsServiceProvider) {
    return new PortalsMasterMembersInjector(appPortalsServiceProvider);
  }

  @Override
  public void injectMembers(PortalsMaster instance) {
    // A null instance is refused with an explicit NullPointerException before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPortalsService = appPortalsServiceProvider.get();
  }
}
