package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.setup.AppUtils;

final class CurrentActivitySupplier implements Supplier {

    private static final CurrentActivitySupplier INSTANCE = new CurrentActivitySupplier();

    private CurrentActivitySupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held (as while the auto player itself is built): the activity the app tracks
     * as current, where the player's views are.
     */
    @Override
    public Object get() {
        return AppUtils.getCurrentActivity();
    }
}
