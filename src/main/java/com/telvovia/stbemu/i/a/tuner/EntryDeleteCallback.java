package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.database.PortalDataEntry;

final class EntryDeleteCallback implements com.a.a.a.b_2 {
  private final LocalStorageBridge owner;

  private EntryDeleteCallback(LocalStorageBridge owner) {
    this.owner = owner;
  }

  public static com.a.a.a.b_2 create(LocalStorageBridge owner) {
    return new EntryDeleteCallback(owner);
  }

  @Override
  public void a(Object o) {
    owner.saveEntry((PortalDataEntry) o);
  }
}
