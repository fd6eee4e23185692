package com.telvovia.stbemu.player;

final class PlayerNameFilter implements com.a.a.a.e_2 {

    private static final PlayerNameFilter INSTANCE = new PlayerNameFilter();

    private PlayerNameFilter() {
    }

    /**
     * Elements must be String; the decision itself is PlayerManager.filterByName's.
     */
    @Override
    public boolean a(Object arg) {
        return PlayerManager.filterByName((String) arg);
    }

    public static com.a.a.a.e_2 getInstance() {
        return INSTANCE;
    }
}
