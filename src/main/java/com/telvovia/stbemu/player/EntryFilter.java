/*
 * Wraps a player as a stream predicate over map entries: each tested entry goes with that player
 * to PlayerManager.isEntryOfPlayer, whose answer it returns.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;

import java.util.Map;

final class EntryFilter implements Predicate {
    private final Player player;

    private EntryFilter(Player player) {
        this.player = player;
    }

    public static Predicate of(Player player) {
        return new EntryFilter(player);
    }

    @Override
    public boolean test(Object entry) {
        return PlayerManager.isEntryOfPlayer(this.player, (Map.Entry) entry);
    }
}
