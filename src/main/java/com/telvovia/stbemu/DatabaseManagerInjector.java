/*
 * Dagger members injector for DatabaseManager: it holds a Context provider and, on injectMembers,
 * sets the manager's context field from it, rejecting a null target with NullPointerException.
 */
package com.telvovia.stbemu;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseManagerInjector implements MembersInjector<DatabaseManager> {
  private final Provider<Context> contextProvider;

  public DatabaseManagerInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DatabaseManager> create(Provider<Context> contextProvider) {
    return new DatabaseManagerInjector(contextProvider);
  }

  @Override
  public void injectMembers(DatabaseManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
  }
}
