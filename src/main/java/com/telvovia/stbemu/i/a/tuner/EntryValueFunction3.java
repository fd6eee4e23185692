package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.database.PortalDataEntry;

final class EntryValueFunction3 implements com.a.a.a.c_2 {
  private static final EntryValueFunction3 INSTANCE = new EntryValueFunction3();

  private EntryValueFunction3() {
  }

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object entry) {
    return ((PortalDataEntry) entry).getValue();
  }
}
