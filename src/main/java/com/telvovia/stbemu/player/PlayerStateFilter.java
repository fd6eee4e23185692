package com.telvovia.stbemu.player;

/**
 * Stateless, so one shared instance serves every caller; elements must be PlayerInfo.
 */
final class PlayerStateFilter implements com.annimon.stream.function.Predicate {

    private static final PlayerStateFilter INSTANCE = new PlayerStateFilter();

    private PlayerStateFilter() {
    }

    @Override
    public boolean test(Object arg) {
        return PlayerManager.isPlayerInfoPresent((PlayerInfo) arg);
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }
}
