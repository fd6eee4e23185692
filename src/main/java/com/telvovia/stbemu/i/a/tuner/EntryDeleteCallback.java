/*
 * Consumer bound to one LocalStorageBridge that passes each PortalData it receives to deleteEntry.
 * removeItem uses it when an entry is found.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.PortalData;

final class EntryDeleteCallback implements Consumer {
  private final LocalStorageBridge owner;

  private EntryDeleteCallback(LocalStorageBridge owner) {
    this.owner = owner;
  }

  public static Consumer create(LocalStorageBridge owner) {
    return new EntryDeleteCallback(owner);
  }

  @Override
  public void accept(Object o) {
    owner.deleteEntry((PortalData) o);
  }
}
