package com.telvovia.stbemu.playback;

final class NoSelectedSubtitleSupplier implements com.annimon.stream.function.Supplier {

    private static final NoSelectedSubtitleSupplier INSTANCE = new NoSelectedSubtitleSupplier();

    private NoSelectedSubtitleSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held, so no track is selected.
     */
    @Override
    public Object get() {
        return null;
    }
}
