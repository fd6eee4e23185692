package com.telvovia.stbemu.player;

import com.telvovia.stbemu.playlist.PlaylistItem;

/**
 * Forwards each emitted item to onPlaylistItemChanged; the item must be a PlaylistItem or null, or
 * the cast throws.
 */
final class PlayerChangeConsumer implements b.b.d.d_2 {
    private final PlayerManager playerManager;

    private PlayerChangeConsumer(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    public static b.b.d.d_2 create(PlayerManager playerManager) {
        return new PlayerChangeConsumer(playerManager);
    }

    @Override
    public void a(Object object) {
        playerManager.onPlaylistItemChanged((PlaylistItem) object);
    }
}
