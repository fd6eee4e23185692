package com.telvovia.stbemu.remote;

final class StringForwarder implements b.b.d.d_2 {
    private final b.b.f_2 subject;

    private StringForwarder(b.b.f_2 subject) {
        this.subject = subject;
    }

    public static b.b.d.d_2 create(b.b.f_2 subject) {
        return new StringForwarder(subject);
    }

    @Override
    public void a(Object object) {
        this.subject.a((String) object);
    }
}
