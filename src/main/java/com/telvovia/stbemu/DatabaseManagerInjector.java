package com.telvovia.stbemu;

import android.content.Context;

public final class DatabaseManagerInjector implements dagger.MembersInjector<DatabaseManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public DatabaseManagerInjector(javax.inject.Provider<Context> contextProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails later at
    // injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static dagger.MembersInjector<DatabaseManager> create(javax.inject.Provider<Context> contextProvider) {
    return new DatabaseManagerInjector(contextProvider);
  }

  @Override
  public void injectMembers(DatabaseManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DatabaseManager reads this context right after injection to build its database helper.
    instance.context = contextProvider.get();
  }
}
