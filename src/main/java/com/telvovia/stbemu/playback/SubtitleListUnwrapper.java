package com.telvovia.stbemu.playback;

final class SubtitleListUnwrapper implements com.annimon.stream.function.Supplier {

    private static final SubtitleListUnwrapper INSTANCE = new SubtitleListUnwrapper();

    private SubtitleListUnwrapper() {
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
