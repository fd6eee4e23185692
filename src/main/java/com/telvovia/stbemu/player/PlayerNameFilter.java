/*
 * A shared stateless predicate that keeps a String player id only when
 * PlayerManager.isPlayerIdPresent accepts it; input that is not a String fails the cast.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;

final class PlayerNameFilter implements Predicate {

    private static final PlayerNameFilter INSTANCE = new PlayerNameFilter();

    private PlayerNameFilter() {
    }

    @Override
    public boolean test(Object arg) {
        return PlayerManager.isPlayerIdPresent((String) arg);
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }
}
