/*
 * A Consumer holding an onFront flag that calls setOnFront with it on the Player it receives. A
 * new instance is made for each flag value passed in.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class SetOnFrontAction implements Consumer {

    private final boolean onFront;

    private SetOnFrontAction(boolean onFront) {
        this.onFront = onFront;
    }

    public static Consumer create(boolean onFront) {
        return new SetOnFrontAction(onFront);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).setOnFront(onFront);
    }
}
