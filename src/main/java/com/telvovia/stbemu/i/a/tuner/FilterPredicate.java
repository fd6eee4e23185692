package com.telvovia.stbemu.i.a.tuner;


import c.d.ay;
import c.d.ax;
import c.d.az;

/**
 * Stateless, so one instance is shared. The accept decision lives entirely in
 * StbApi.acceptSmbEntry.
 */
final class FilterPredicate implements az {
    private static final FilterPredicate INSTANCE = new FilterPredicate();

    private FilterPredicate() {
    }

    public static az getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(ay file) throws ax {
        return StbApi.acceptSmbEntry(file);
    }
}
