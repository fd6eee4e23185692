package com.telvovia.stbemu.player;

/**
 * One shared, stateless instance. The argument must be a Throwable; its stack trace is printed.
 */
final class ThrowableLogger2 implements b.b.d.d_2 {
    private static final ThrowableLogger2 INSTANCE = new ThrowableLogger2();

    private ThrowableLogger2() {
    }

    public static b.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object object) {
        ((Throwable) object).printStackTrace();
    }
}
