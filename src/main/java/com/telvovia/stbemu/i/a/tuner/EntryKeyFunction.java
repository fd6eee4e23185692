package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.database.PortalDataEntry;

final class EntryKeyFunction implements com.a.a.a.c_2 {
  private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

  private EntryKeyFunction() {
  }

  public static com.a.a.a.c_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object entry) {
    return ((PortalDataEntry) entry).getKey();
  }
}
