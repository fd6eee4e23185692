package com.telvovia.stbemu.player;

import com.telvovia.stbemu.database.Profile;

final class ChannelDatabaseSupplier implements com.a.a.a.f_2 {

    private final Profile database;

    private ChannelDatabaseSupplier(Profile profile) {
        this.database = profile;
    }

    /**
     * Reads getChannels() from the held Profile on every call rather than caching it.
     */
    @Override
    public Object b() {
        return database.getChannels();
    }

    public static com.a.a.a.f_2 create(Profile profile) {
        return new ChannelDatabaseSupplier(profile);
    }
}
