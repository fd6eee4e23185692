package com.telvovia.stbemu.services;

final class ErrorPrintConsumer implements b.b.d.d_2 {
    private static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    private ErrorPrintConsumer() {
    }

    public static b.b.d.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
