package com.telvovia.stbemu.playback;

final class NoSelectedAudioTrackSupplier implements com.annimon.stream.function.Supplier {

    private static final NoSelectedAudioTrackSupplier INSTANCE = new NoSelectedAudioTrackSupplier();

    private NoSelectedAudioTrackSupplier() {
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
