package com.telvovia.stbemu.player;

import com.a.a.a.b_2;

/**
 * Stateless shared instance. Each value must be a String; it is handed to PlayerManager.
 */
final class StringConsumer implements b_2 {
    private static final StringConsumer INSTANCE = new StringConsumer();

    private StringConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        PlayerManager.access$3100((String) value);
    }
}
