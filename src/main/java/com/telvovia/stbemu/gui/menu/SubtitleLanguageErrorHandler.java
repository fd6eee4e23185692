package com.telvovia.stbemu.gui.menu;

import b.b.d.d_2;

/**
 * Shared stateless instance. The argument must be a Throwable, whose stack trace is printed.
 */
final class SubtitleLanguageErrorHandler implements d_2
{
    private static final SubtitleLanguageErrorHandler INSTANCE = new SubtitleLanguageErrorHandler();

    private SubtitleLanguageErrorHandler() {}

    public static d_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void a(Object throwable)
    {
        ((Throwable) throwable).printStackTrace();
    }
}
