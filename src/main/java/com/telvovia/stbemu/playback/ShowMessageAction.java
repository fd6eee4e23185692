/*
 * Calls showMessage on each Player it receives, with the message and duration captured at
 * creation. Both values are fixed, so a different message or duration needs a new instance.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class ShowMessageAction implements Consumer {

    private final String message;
    private final long duration;

    private ShowMessageAction(String message, long duration) {
        this.message = message;
        this.duration = duration;
    }

    public static Consumer create(String message, long duration) {
        return new ShowMessageAction(message, duration);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).showMessage(message, duration);
    }
}
