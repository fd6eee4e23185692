package com.telvovia.stbemu.player;

import com.telvovia.stbemu.database.Profile;

final class ChannelDatabaseSupplier implements com.annimon.stream.function.Supplier {

    private final Profile database;

    private ChannelDatabaseSupplier(Profile profile) {
        this.database = profile;
    }

    /**
     * Reads the held Profile's player id on every call rather than caching it.
     */
    @Override
    public Object get() {
        return database.getMediaPlayer();
    }

    public static com.annimon.stream.function.Supplier create(Profile profile) {
        return new ChannelDatabaseSupplier(profile);
    }
}
