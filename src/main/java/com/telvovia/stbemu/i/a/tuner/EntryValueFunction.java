package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.c_2;
import c.d.ay;

/**
 * Stateless single instance. Each item is converted through StbApi.mapSmbEntry, which decides the
 * result type.
 */
final class EntryValueFunction implements c_2 {
    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return StbApi.mapSmbEntry((ay) o);
    }
}
