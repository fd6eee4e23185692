package com.telvovia.stbemu.player;

/**
 * One shared, stateless instance. The argument must be a Throwable; its stack trace is printed.
 */
final class ThrowableLogger2 implements io.reactivex.functions.Consumer {
    private static final ThrowableLogger2 INSTANCE = new ThrowableLogger2();

    private ThrowableLogger2() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        ((Throwable) object).printStackTrace();
    }
}
