package com.telvovia.stbemu.player;

import com.a.a.a.e_2;

import java.util.Map;

/**
 * Tests each Map.Entry by delegating to PlayerManager with the bound player.
 */
final class EntryFilter implements e_2 {
    private final Player player;

    private EntryFilter(Player player) {
        this.player = player;
    }

    public static e_2 of(Player player) {
        return new EntryFilter(player);
    }

    @Override
    public boolean a(Object entry) {
        return PlayerManager.access$3000(this.player, (Map.Entry) entry);
    }
}
