package com.telvovia.stbemu.playback;

final class NoAudioTracksSupplier implements com.annimon.stream.function.Supplier {

    private static final NoAudioTracksSupplier INSTANCE = new NoAudioTracksSupplier();

    private NoAudioTracksSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held, so there are no tracks.
     */
    @Override
    public Object get() {
        return io.reactivex.Observable.empty();
    }
}
