/*
 * A deferred factory for a stream. It holds a profile, a playlist manager and a playlist item, and
 * each get call passes them to PlayerManager.createChannel and returns the result, so the work
 * runs only when the consumer asks for it.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Supplier;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.playlist.PlaylistItem;
import com.telvovia.stbemu.playlist.PlaylistManager;

final class PlayerSupplier implements Supplier {
    private final PlaylistManager controller;
    private final Profile settings;
    private final PlaylistItem store;

    private PlayerSupplier(Profile settings, PlaylistManager controller, PlaylistItem store) {
        this.settings = settings;
        this.controller = controller;
        this.store = store;
    }

    public static Supplier of(Profile settings, PlaylistManager controller, PlaylistItem store) {
        return new PlayerSupplier(settings, controller, store);
    }

    @Override
    public Object get() {
        return PlayerManager.createChannel(settings, controller, store);
    }
}
