/*
 * A Consumer holding a MediaItem that calls play with it on the Player it receives. A new instance
 * is made per call, since the item differs each time.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.MediaItem;
import com.telvovia.stbemu.player.Player;

final class PlayAction implements Consumer {

    private final MediaItem media;

    private PlayAction(MediaItem media) {
        this.media = media;
    }

    public static Consumer create(MediaItem media) {
        return new PlayAction(media);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).play(media);
    }
}
