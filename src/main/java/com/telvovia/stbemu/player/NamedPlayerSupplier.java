/*
 * A Supplier that holds a name and runs PlayerManager.fallbackPlayerInfo for it only when get is
 * called, not when the supplier is created.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;

final class NamedPlayerSupplier implements Supplier {

    private final String name;

    private NamedPlayerSupplier(String name) {
        this.name = name;
    }

    @Override
    public Object get() {
        return PlayerManager.fallbackPlayerInfo(name);
    }

    public static Supplier create(String name) {
        return new NamedPlayerSupplier(name);
    }
}
