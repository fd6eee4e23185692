package com.telvovia.stbemu.web;

import java.util.Map;

/** Consumer that passes each map entry on to Browser. */
final class EntryConsumer implements com.annimon.stream.function.Consumer {
    private static final EntryConsumer INSTANCE = new EntryConsumer();

    private EntryConsumer() {}

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object input) {
        Browser.processEntry((Map.Entry) input);
    }
}
