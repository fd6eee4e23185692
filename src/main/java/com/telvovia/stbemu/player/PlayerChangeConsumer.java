/*
 * RxJava consumer that PlayerManager's constructor subscribes to the playlist's item subject; each
 * emitted item is cast to PlaylistItem and passed to onPlaylistItemChanged, which may swap the
 * engine.
 */
package com.telvovia.stbemu.player;

import com.telvovia.stbemu.playlist.PlaylistItem;

import io.reactivex.functions.Consumer;

final class PlayerChangeConsumer implements Consumer {
    private final PlayerManager playerManager;

    private PlayerChangeConsumer(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    public static Consumer create(PlayerManager playerManager) {
        return new PlayerChangeConsumer(playerManager);
    }

    @Override
    public void accept(Object object) throws Exception {
        playerManager.onPlaylistItemChanged((PlaylistItem) object);
    }
}
