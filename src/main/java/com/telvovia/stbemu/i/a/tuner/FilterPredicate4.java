package com.telvovia.stbemu.i.a.tuner;


import c.d.ay;
import c.d.ax;
import c.d.az;

/**
 * Stateless, so one instance is shared. The decision is delegated to StbApi.acceptSmbFolder.
 */
final class FilterPredicate4 implements az {
    private static final FilterPredicate4 INSTANCE = new FilterPredicate4();

    private FilterPredicate4() {
    }

    public static az getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(ay file) throws ax {
        return StbApi.acceptSmbFolder(file);
    }
}
