package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.database.PortalData;

final class EntryKeyFunction implements com.annimon.stream.function.Function {
  private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

  private EntryKeyFunction() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object entry) {
    return ((PortalData) entry).getKey();
  }
}
