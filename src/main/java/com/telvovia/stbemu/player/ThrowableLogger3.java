package com.telvovia.stbemu.player;

/**
 * One shared, stateless instance. The argument must be a Throwable; its stack trace is printed.
 */
final class ThrowableLogger3 implements io.reactivex.functions.Consumer {
    private static final ThrowableLogger3 INSTANCE = new ThrowableLogger3();

    private ThrowableLogger3() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) throws Exception {
        ((Throwable) object).printStackTrace();
    }
}
