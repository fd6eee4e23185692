package com.telvovia.stbemu.playback;

final class ErrorForwarder implements b.b.d.d_2 {

    private final b.b.i.a_2 subject;

    private ErrorForwarder(b.b.i.a_2 subject) {
        this.subject = subject;
    }

    public static b.b.d.d_2 create(b.b.i.a_2 subject) {
        return new ErrorForwarder(subject);
    }

    /**
     * Passes an upstream error on to the shared subject; non-Throwable input throws
     * ClassCastException.
     */
    @Override
    public void a(Object throwable) {
        subject.a_((Throwable) throwable);
    }
}
