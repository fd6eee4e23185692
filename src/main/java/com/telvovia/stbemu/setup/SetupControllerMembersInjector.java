/*
 * Dagger member injection for SetupController: create or the constructor keeps the provider, and
 * each injectMembers call sets the instance's appBootstrap field from it.
 */
package com.telvovia.stbemu.setup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupControllerMembersInjector implements MembersInjector<SetupController> {
  private final Provider<AppBootstrap> appBootstrapProvider;

  public SetupControllerMembersInjector(Provider<AppBootstrap> appBootstrapProvider) {
    assert appBootstrapProvider != null;
    this.appBootstrapProvider = appBootstrapProvider;
  }

  public static MembersInjector<SetupController> create(Provider<AppBootstrap> appBootstrapProvider) {
    return new SetupControllerMembersInjector(appBootstrapProvider);
  }

  @Override
  public void injectMembers(SetupController instance) {
    // A null instance fails at once with a clear NullPointerException instead of failing at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appBootstrap = appBootstrapProvider.get();
  }
}
