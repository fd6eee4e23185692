package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.e_2;
import c.d.ay;

/**
 * Stateless single instance. An item is kept exactly when StbApi.keepSmbEntry returns true for it.
 */
final class EntryPredicate implements e_2 {
    private static final EntryPredicate INSTANCE = new EntryPredicate();

    private EntryPredicate() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        return StbApi.keepSmbEntry((ay) o);
    }
}
