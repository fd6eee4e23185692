package com.telvovia.stbemu.player;

/**
 * One shared, stateless instance. The argument must be a Throwable; its stack trace is printed.
 */
final class ThrowableLogger implements b.b.d.d_2 {
    private static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    public static b.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
