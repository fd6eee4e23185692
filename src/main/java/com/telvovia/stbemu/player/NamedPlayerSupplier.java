package com.telvovia.stbemu.player;

final class NamedPlayerSupplier implements com.a.a.a.f_2 {

    private final String name;

    private NamedPlayerSupplier(String name) {
        this.name = name;
    }

    /**
     * The lookup runs each time b() is called, not when this is created.
     */
    @Override
    public Object b() {
        return PlayerManager.resolvePlayer(name);
    }

    public static com.a.a.a.f_2 create(String name) {
        return new NamedPlayerSupplier(name);
    }
}
