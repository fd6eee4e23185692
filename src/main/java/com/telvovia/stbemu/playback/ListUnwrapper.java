package com.telvovia.stbemu.playback;

final class ListUnwrapper implements com.annimon.stream.function.Supplier {

    private static final ListUnwrapper INSTANCE = new ListUnwrapper();

    private ListUnwrapper() {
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
