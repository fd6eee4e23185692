package com.telvovia.stbemu.i.a.tuner;

final class StorageQueryFunction implements com.a.a.a.c_2 {
  private final LocalStorageBridge owner;

  private StorageQueryFunction(LocalStorageBridge owner) {
    this.owner = owner;
  }

  public static com.a.a.a.c_2 create(LocalStorageBridge owner) {
    return new StorageQueryFunction(owner);
  }

  @Override
  public Object a(Object qb) {
    return owner.buildQuery((org.greenrobot.a.d.f_2) qb);
  }
}
