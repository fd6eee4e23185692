package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.c_2;
import c.d.ay;

/**
 * Stateless single instance. Each item is replaced by the result of its own o() call.
 */
final class EntryValueFunction2 implements c_2 {
    private static final EntryValueFunction2 INSTANCE = new EntryValueFunction2();

    private EntryValueFunction2() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((ay) o).o();
    }
}
