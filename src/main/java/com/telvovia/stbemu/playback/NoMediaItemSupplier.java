package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;

final class NoMediaItemSupplier implements Supplier {

    private static final NoMediaItemSupplier INSTANCE = new NoMediaItemSupplier();

    private NoMediaItemSupplier() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held, so there is no item.
     */
    @Override
    public Object get() {
        return null;
    }
}
