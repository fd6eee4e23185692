package com.telvovia.stbemu.remote;

final class CompleteForwarder implements b.b.d.a_2 {
    private final b.b.f_2 subject;

    private CompleteForwarder(b.b.f_2 subject) {
        this.subject = subject;
    }

    public static b.b.d.a_2 create(b.b.f_2 subject) {
        return new CompleteForwarder(subject);
    }

    @Override
    public void a() {
        this.subject.m_();
    }
}
