package com.telvovia.stbemu.player;

/**
 * One shared, stateless instance. The argument must be a Throwable; its stack trace is printed.
 */
final class SubtitleTracksErrorHandler implements io.reactivex.functions.Consumer {
    private static final SubtitleTracksErrorHandler INSTANCE = new SubtitleTracksErrorHandler();

    private SubtitleTracksErrorHandler() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        ((Throwable) object).printStackTrace();
    }
}
