package com.telvovia.stbemu.player;

import com.telvovia.stbemu.playlist.PlaylistItem;

/**
 * Forwards each emitted item to onPlaylistItemChanged; the item must be a PlaylistItem or null, or
 * the cast throws.
 */
final class PlayerChangeConsumer implements io.reactivex.functions.Consumer {
    private final PlayerManager playerManager;

    private PlayerChangeConsumer(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    public static io.reactivex.functions.Consumer create(PlayerManager playerManager) {
        return new PlayerChangeConsumer(playerManager);
    }

    @Override
    public void accept(Object object) throws Exception {
        playerManager.onPlaylistItemChanged((PlaylistItem) object);
    }
}
