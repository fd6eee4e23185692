/*
 * Stateless singleton Function that casts its argument to PortalData and returns its value.
 * LocalStorageBridge.getItem uses it on the found entry.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.database.PortalData;

final class EntryValueFunction3 implements Function {
  private static final EntryValueFunction3 INSTANCE = new EntryValueFunction3();

  private EntryValueFunction3() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object entry) {
    return ((PortalData) entry).getValue();
  }
}
