/*
 * Function bound to one LocalStorageBridge that passes a QueryBuilder to its buildQuery, adding
 * the profile and namespace filter as the first step of key.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;

import org.greenrobot.greendao.query.QueryBuilder;

final class StorageQueryFunction implements Function {
  private final LocalStorageBridge owner;

  private StorageQueryFunction(LocalStorageBridge owner) {
    this.owner = owner;
  }

  public static Function create(LocalStorageBridge owner) {
    return new StorageQueryFunction(owner);
  }

  @Override
  public Object apply(Object qb) {
    return owner.buildQuery((QueryBuilder) qb);
  }
}
