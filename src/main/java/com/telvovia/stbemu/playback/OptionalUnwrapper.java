package com.telvovia.stbemu.playback;

final class OptionalUnwrapper implements com.annimon.stream.function.Supplier {

    private static final OptionalUnwrapper INSTANCE = new OptionalUnwrapper();

    private OptionalUnwrapper() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held, so there is no activity.
     */
    @Override
    public Object get() {
        return null;
    }
}
