package com.telvovia.stbemu.playback;

final class CompleteForwarder implements b.b.d.a_2 {

    private final b.b.i.a_2 subject;

    private CompleteForwarder(b.b.i.a_2 subject) {
        this.subject = subject;
    }

    public static b.b.d.a_2 create(b.b.i.a_2 subject) {
        return new CompleteForwarder(subject);
    }

    /**
     * Third handler of AutoPlayer's player-state subscription; it carries no value, only forwards
     * to the subject.
     */
    @Override
    public void a() {
        subject.j_();
    }
}
