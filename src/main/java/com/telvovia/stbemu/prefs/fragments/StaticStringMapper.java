/*
 * Maps each String of a stream through the static SettingsFragment.normalizeString, using one
 * shared stateless instance.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.annimon.stream.function.Function;

final class StaticStringMapper implements Function {

    private static final StaticStringMapper INSTANCE = new StaticStringMapper();

    private StaticStringMapper() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return SettingsFragment.normalizeString((String) o);
    }
}
