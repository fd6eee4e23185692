package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.Profile;

final class ChannelDatabaseSupplier implements Supplier {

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

    public static Supplier create(Profile profile) {
        return new ChannelDatabaseSupplier(profile);
    }
}
