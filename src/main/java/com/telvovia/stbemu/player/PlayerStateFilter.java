package com.telvovia.stbemu.player;

/**
 * Stateless, so one shared instance serves every caller; elements must be PlayerInfo.
 */
final class PlayerStateFilter implements com.a.a.a.e_2 {

    private static final PlayerStateFilter INSTANCE = new PlayerStateFilter();

    private PlayerStateFilter() {
    }

    @Override
    public boolean a(Object arg) {
        return PlayerManager.filterPlayer((PlayerInfo) arg);
    }

    public static com.a.a.a.e_2 getInstance() {
        return INSTANCE;
    }
}
