package com.telvovia.stbemu.i.a.tuner;


import c.d.ay;
import c.d.ax;
import c.d.az;

/**
 * Stateless, so one instance is shared. The decision is delegated to StbApi.acceptSmbShare.
 */
final class FilterPredicate2 implements az {
    private static final FilterPredicate2 INSTANCE = new FilterPredicate2();

    private FilterPredicate2() {
    }

    public static az getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(ay file) throws ax {
        return StbApi.acceptSmbShare(file);
    }
}
