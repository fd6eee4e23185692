/*
 * An annimon-stream Predicate over map entries that keeps an entry when
 * PlayerManager.isEntryWithId finds its key equal to the player id given to create.
 */
package com.telvovia.stbemu.player;

import java.util.Map;

import com.annimon.stream.function.Predicate;

final class ChannelIdPredicate implements Predicate {
    private final String playerId;

    private ChannelIdPredicate(String playerId) {
        this.playerId = playerId;
    }

    public static Predicate create(String playerId) {
        return new ChannelIdPredicate(playerId);
    }

    @Override
    public boolean test(Object object) {
        return PlayerManager.isEntryWithId(playerId, (Map.Entry) object);
    }
}
