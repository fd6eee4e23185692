/*
 * One stateless, shared RxJava consumer whose accept prints the stack trace of each throwable it
 * receives to standard error.
 */
package com.telvovia.stbemu.player;

import io.reactivex.functions.Consumer;

final class SubtitleTracksErrorHandler implements Consumer {
    private static final SubtitleTracksErrorHandler INSTANCE = new SubtitleTracksErrorHandler();

    private SubtitleTracksErrorHandler() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    /**
     * The argument is cast to Throwable, so any other object passed in throws ClassCastException.
     */
    @Override
    public void accept(Object object) throws Exception {
        ((Throwable) object).printStackTrace();
    }
}
