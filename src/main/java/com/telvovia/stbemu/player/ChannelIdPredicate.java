package com.telvovia.stbemu.player;

import java.util.Map;

/**
 * Matches playerRegistry entries whose String key equals playerId exactly, including case.
 */
final class ChannelIdPredicate implements com.a.a.a.e_2 {
    private final String playerId;

    private ChannelIdPredicate(String playerId) {
        this.playerId = playerId;
    }

    public static com.a.a.a.e_2 create(String playerId) {
        return new ChannelIdPredicate(playerId);
    }

    @Override
    public boolean a(Object object) {
        return PlayerManager.isEntryWithId(playerId, (Map.Entry) object);
    }
}
