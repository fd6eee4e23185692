package com.telvovia.stbemu.playback;

final class NextPlayerNameMapper implements com.annimon.stream.function.Supplier {

    private final AutoPlayer owner;

    private NextPlayerNameMapper(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Supplier create(AutoPlayer owner) {
        return new NextPlayerNameMapper(owner);
    }

    /**
     * Past the end of the order, starts it again from the first name.
     */
    @Override
    public Object get() {
        return owner.getDefaultPlayerName();
    }
}
