package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.google.android.exoplayer2.n;

/**
 * Stateless shared adapter: casts its argument to n and returns the result of g().
 */
final class ExoPlayerGetterG implements c_2 {

    private static final ExoPlayerGetterG INSTANCE = new ExoPlayerGetterG();

    private ExoPlayerGetterG() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object instance) {
        return ((n) instance).g();
    }

}
