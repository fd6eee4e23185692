package com.telvovia.stbemu.player;

final class PlayerNameFilter implements com.annimon.stream.function.Predicate {

    private static final PlayerNameFilter INSTANCE = new PlayerNameFilter();

    private PlayerNameFilter() {
    }

    /**
     * Elements must be String; the decision itself is PlayerManager.filterByName's.
     */
    @Override
    public boolean test(Object arg) {
        return PlayerManager.isPlayerIdPresent((String) arg);
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }
}
