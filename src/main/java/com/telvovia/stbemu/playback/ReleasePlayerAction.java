/*
 * Hands each Player it receives to releasePlayer on the AutoPlayer it was created for. It holds
 * that owner, so each AutoPlayer gets its own instance.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class ReleasePlayerAction implements Consumer {

    private final AutoPlayer owner;

    private ReleasePlayerAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static Consumer create(AutoPlayer owner) {
        return new ReleasePlayerAction(owner);
    }

    @Override
    public void accept(Object player) {
        owner.releasePlayer((Player) player);
    }
}
