package com.telvovia.stbemu.i.a.tuner;

final class StorageQueryFunction implements com.annimon.stream.function.Function {
  private final LocalStorageBridge owner;

  private StorageQueryFunction(LocalStorageBridge owner) {
    this.owner = owner;
  }

  public static com.annimon.stream.function.Function create(LocalStorageBridge owner) {
    return new StorageQueryFunction(owner);
  }

  @Override
  public Object apply(Object qb) {
    return owner.buildQuery((org.greenrobot.greendao.query.QueryBuilder) qb);
  }
}
