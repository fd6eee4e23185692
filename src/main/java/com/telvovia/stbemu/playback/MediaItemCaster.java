package com.telvovia.stbemu.playback;

final class MediaItemCaster implements com.annimon.stream.function.Supplier {

    private static final MediaItemCaster INSTANCE = new MediaItemCaster();

    private MediaItemCaster() {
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
