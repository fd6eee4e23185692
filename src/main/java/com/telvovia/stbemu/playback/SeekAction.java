/*
 * Seeks a target to the position fixed at creation and picks the route by the target's runtime
 * type. A Player goes through seekTo; anything else is cast to MediaPlayer and handed to the
 * engine's access$3100. A null target also takes the MediaPlayer branch, because instanceof is
 * false for null.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;
import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class SeekAction implements Consumer {

    private final long position;

    private SeekAction(long position) {
        this.position = position;
    }

    public static Consumer create(long position) {
        return new SeekAction(position);
    }

    /**
     * Takes a Player (AutoPlayer) or a MediaPlayer (AndroidPlayerEngine).
     */
    @Override
    public void accept(Object target) {
        if (target instanceof Player) {
            ((Player) target).seekTo(position);
        } else {
            AndroidPlayerEngine.access$3100(position, (MediaPlayer) target);
        }
    }
}
