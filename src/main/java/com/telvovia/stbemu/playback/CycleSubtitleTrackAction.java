package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.player.Player;

final class CycleSubtitleTrackAction implements com.a.a.a.b_2 {

    /**
     * Direction is passed through unchanged; its meaning and range are left to the player.
     */
    private final int direction;

    private CycleSubtitleTrackAction(int direction) {
        this.direction = direction;
    }

    public static com.a.a.a.b_2 create(int direction) {
        return new CycleSubtitleTrackAction(direction);
    }

    @Override
    public void a(Object player) {
        ((Player) player).cycleSubtitleTrack(direction);
    }
}
