package com.telvovia.stbemu.playback;

final class OptionalUnwrapper implements com.annimon.stream.function.Supplier {

    private static final OptionalUnwrapper INSTANCE = new OptionalUnwrapper();

    private OptionalUnwrapper() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    /**
     * No player is held (as while the auto player itself is built): the activity the app tracks
     * as current, where the player's views are.
     */
    @Override
    public Object get() {
        return com.telvovia.stbemu.setup.AppUtils.getCurrentActivity();
    }
}
