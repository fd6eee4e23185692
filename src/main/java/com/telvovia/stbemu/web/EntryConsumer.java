package com.telvovia.stbemu.web;

import com.annimon.stream.function.Consumer;

import java.util.Map;

/** Consumer that passes each map entry on to Browser. */
final class EntryConsumer implements Consumer {
    private static final EntryConsumer INSTANCE = new EntryConsumer();

    private EntryConsumer() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object input) {
        Browser.processEntry((Map.Entry) input);
    }
}
