package com.telvovia.stbemu.player;

final class NamedPlayerSupplier implements com.annimon.stream.function.Supplier {

    private final String name;

    private NamedPlayerSupplier(String name) {
        this.name = name;
    }

    /**
     * The lookup runs each time b() is called, not when this is created.
     */
    @Override
    public Object get() {
        return PlayerManager.fallbackPlayerInfo(name);
    }

    public static com.annimon.stream.function.Supplier create(String name) {
        return new NamedPlayerSupplier(name);
    }
}
