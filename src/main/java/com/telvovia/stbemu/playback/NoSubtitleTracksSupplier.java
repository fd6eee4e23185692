package com.telvovia.stbemu.playback;

final class NoSubtitleTracksSupplier implements com.annimon.stream.function.Supplier {

    private static final NoSubtitleTracksSupplier INSTANCE = new NoSubtitleTracksSupplier();

    private NoSubtitleTracksSupplier() {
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
