package com.telvovia.stbemu.gui.menu;

import b.b.d.d_2;

/**
 * Shared stateless instance. The argument must be a Throwable, whose stack trace is printed.
 */
final class AudioLanguageErrorHandler implements d_2
{
    private static final AudioLanguageErrorHandler INSTANCE = new AudioLanguageErrorHandler();

    private AudioLanguageErrorHandler() {}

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
