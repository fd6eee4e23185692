package com.telvovia.stbemu.setup;

public final class SetupControllerMembersInjector implements dagger.MembersInjector<SetupController> {
  private final javax.inject.Provider<AppBootstrap> appBootstrapProvider;

  public SetupControllerMembersInjector(javax.inject.Provider<AppBootstrap> appBootstrapProvider) {
    assert appBootstrapProvider != null;
    this.appBootstrapProvider = appBootstrapProvider;
  }

  public static dagger.MembersInjector<SetupController> create(javax.inject.Provider<AppBootstrap> appBootstrapProvider) {
    return new SetupControllerMembersInjector(appBootstrapProvider);
  }

  @Override
  public void injectMembers(SetupController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appBootstrap = appBootstrapProvider.get();
  }
}
