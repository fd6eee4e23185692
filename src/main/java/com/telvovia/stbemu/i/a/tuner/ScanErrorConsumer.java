package com.telvovia.stbemu.i.a.tuner;

/**
 * Stateless single instance. A scan error's stack trace goes to standard error.
 */
final class ScanErrorConsumer implements io.reactivex.functions.Consumer {
    private static final ScanErrorConsumer INSTANCE = new ScanErrorConsumer();

    private ScanErrorConsumer() {
    }

    public static io.reactivex.functions.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}
