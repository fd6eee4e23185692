package com.telvovia.stbemu.web;

import java.util.Map;

/** Consumer that passes each map entry on to Browser. */
final class EntryConsumer implements com.a.a.a.b_2 {
    private static final EntryConsumer INSTANCE = new EntryConsumer();

    private EntryConsumer() {}

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object input) {
        Browser.processEntry((Map.Entry) input);
    }
}
