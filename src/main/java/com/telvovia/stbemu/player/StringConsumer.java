/*
 * A stateless shared consumer that casts each value to String and hands it to
 * PlayerManager.logPlayerId; non-strings throw ClassCastException.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Consumer;

final class StringConsumer implements Consumer {
    private static final StringConsumer INSTANCE = new StringConsumer();

    private StringConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        PlayerManager.logPlayerId((String) value);
    }
}
