/*
 * Shared stateless supplier that always returns -1; registerKeyMappings puts it on the
 * switch-to-controls button, so onClick sends no key for that button.
 */
package com.telvovia.stbemu.gui.fragments;

import com.annimon.stream.function.Supplier;

final class DefaultKeyCodeSupplier implements Supplier {
    private static final DefaultKeyCodeSupplier INSTANCE = new DefaultKeyCodeSupplier();

    private DefaultKeyCodeSupplier() { }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return -1;
    }
}
