/*
 * A shared stateless predicate that keeps a PlayerInfo only when PlayerManager.isPlayerInfoPresent
 * accepts it; input that is not a PlayerInfo fails the cast.
 */
package com.telvovia.stbemu.player;

import com.annimon.stream.function.Predicate;

final class PlayerStateFilter implements Predicate {

    private static final PlayerStateFilter INSTANCE = new PlayerStateFilter();

    private PlayerStateFilter() {
    }

    @Override
    public boolean test(Object arg) {
        return PlayerManager.isPlayerInfoPresent((PlayerInfo) arg);
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }
}
