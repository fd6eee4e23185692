package com.telvovia.stbemu;

import android.content.Context;

public final class DatabaseManagerInjector implements a.b_2<DatabaseManager> {
  private final javax.a.a_2<Context> contextProvider;

  public DatabaseManagerInjector(javax.a.a_2<Context> contextProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider fails later at
    // injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static a.b_2<DatabaseManager> create(javax.a.a_2<Context> contextProvider) {
    return new DatabaseManagerInjector(contextProvider);
  }

  @Override
  public void a(DatabaseManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DatabaseManager reads this context right after injection to build its database helper.
    instance.context = contextProvider.b();
  }
}
