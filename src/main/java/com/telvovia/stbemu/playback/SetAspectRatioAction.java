/*
 * Calls setAspectRatio on each Player it receives, always with the index captured at creation. A
 * new instance is needed for each different index.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class SetAspectRatioAction implements Consumer {

    private final int index;

    private SetAspectRatioAction(int index) {
        this.index = index;
    }

    public static Consumer create(int index) {
        return new SetAspectRatioAction(index);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).setAspectRatio(index);
    }
}
