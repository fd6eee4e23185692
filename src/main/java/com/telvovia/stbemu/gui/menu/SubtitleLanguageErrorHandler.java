/*
 * Shared, stateless error callback for the subtitle-track stream. It casts each value it receives
 * to Throwable and prints its stack trace.
 */
package com.telvovia.stbemu.gui.menu;

import io.reactivex.functions.Consumer;

final class SubtitleLanguageErrorHandler implements Consumer
{
    private static final SubtitleLanguageErrorHandler INSTANCE = new SubtitleLanguageErrorHandler();

    private SubtitleLanguageErrorHandler() {}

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
