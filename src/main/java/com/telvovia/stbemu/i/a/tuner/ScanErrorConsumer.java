package com.telvovia.stbemu.i.a.tuner;

import io.reactivex.functions.Consumer;

/**
 * Stateless single instance. A scan error's stack trace goes to standard error.
 */
final class ScanErrorConsumer implements Consumer {
    private static final ScanErrorConsumer INSTANCE = new ScanErrorConsumer();

    private ScanErrorConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((Throwable) o).printStackTrace();
    }
}
