package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.database.PortalData;

final class EntryValueFunction3 implements com.annimon.stream.function.Function {
  private static final EntryValueFunction3 INSTANCE = new EntryValueFunction3();

  private EntryValueFunction3() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object entry) {
    return ((PortalData) entry).getValue();
  }
}
