/*
 * A Consumer that keeps a direction and calls cycleAudioTrack with it on the Player it receives,
 * so the call can go through an Optional's ifPresent.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class CycleAudioTrackAction implements Consumer {

    private final int direction;

    private CycleAudioTrackAction(int direction) {
        this.direction = direction;
    }

    public static Consumer create(int direction) {
        return new CycleAudioTrackAction(direction);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).cycleAudioTrack(direction);
    }
}
