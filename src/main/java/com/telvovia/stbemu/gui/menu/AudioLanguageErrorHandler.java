/*
 * Shared, stateless error callback for the audio-track stream. It casts each value it receives to
 * Throwable and prints its stack trace.
 */
package com.telvovia.stbemu.gui.menu;

import io.reactivex.functions.Consumer;

final class AudioLanguageErrorHandler implements Consumer
{
    private static final AudioLanguageErrorHandler INSTANCE = new AudioLanguageErrorHandler();

    private AudioLanguageErrorHandler() {}

    public static Consumer getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception
    {
        ((Throwable) throwable).printStackTrace();
    }
}
