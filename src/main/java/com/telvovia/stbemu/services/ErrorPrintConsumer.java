/*
 * Error callback that prints the stack trace of the Throwable it receives. RemoteObservableFactory
 * passes it as the error handler of the remote event subscription.
 */
package com.telvovia.stbemu.services;

import io.reactivex.functions.Consumer;

final class ErrorPrintConsumer implements Consumer {
    private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    private ErrorPrintConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
