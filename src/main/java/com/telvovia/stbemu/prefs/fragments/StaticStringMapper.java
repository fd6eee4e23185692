package com.telvovia.stbemu.prefs.fragments;

import com.a.a.a.c_2;

/**
 * Stateless, so one instance is shared; every item must be a String.
 */
final class StaticStringMapper implements c_2 {

    private static final StaticStringMapper INSTANCE = new StaticStringMapper();

    private StaticStringMapper() {}

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return SettingsFragment.normalizeString((String) o);
    }
}
