package com.telvovia.stbemu.i.a.tuner;


import c.d.ay;
import c.d.ax;
import c.d.az;

/**
 * Stateless, so one instance is shared. The decision is delegated to StbApi.acceptSmbServer.
 */
final class FilterPredicate3 implements az {
    private static final FilterPredicate3 INSTANCE = new FilterPredicate3();

    private FilterPredicate3() {
    }

    public static az getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(ay file) throws ax {
        return StbApi.acceptSmbServer(file);
    }
}
