/*
 * A Consumer that captures x, y, width and height at creation and passes them unchanged, in that
 * order, to setVideoBounds on the Player it receives. Each call to create makes a new instance.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class SetVideoBoundsAction implements Consumer {

    private final int x;
    private final int y;
    private final int width;
    private final int height;

    private SetVideoBoundsAction(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Consumer create(int x, int y, int width, int height) {
        return new SetVideoBoundsAction(x, y, width, height);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).setVideoBounds(x, y, width, height);
    }
}
