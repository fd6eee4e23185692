/*
 * Stateless singleton Function that casts its argument to PortalData and returns its key.
 * LocalStorageBridge.key uses it on the found entry.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.PortalData;

final class EntryKeyFunction implements Function {
  private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

  private EntryKeyFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object entry) {
    return ((PortalData) entry).getKey();
  }
}
