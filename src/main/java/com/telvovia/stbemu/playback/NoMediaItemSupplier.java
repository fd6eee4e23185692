package com.telvovia.stbemu.playback;

final class NoMediaItemSupplier implements com.annimon.stream.function.Supplier {

    private static final NoMediaItemSupplier INSTANCE = new NoMediaItemSupplier();

    private NoMediaItemSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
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
