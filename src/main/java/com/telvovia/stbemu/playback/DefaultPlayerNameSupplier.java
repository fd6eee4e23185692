package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Supplier;

final class DefaultPlayerNameSupplier implements Supplier {

    private final AutoPlayer owner;

    private DefaultPlayerNameSupplier(AutoPlayer owner) {
        this.owner = owner;
    }

    public static Supplier create(AutoPlayer owner) {
        return new DefaultPlayerNameSupplier(owner);
    }

    /**
     * Past the end of the order, starts it again from the first name.
     */
    @Override
    public Object get() {
        return owner.getDefaultPlayerName();
    }
}
