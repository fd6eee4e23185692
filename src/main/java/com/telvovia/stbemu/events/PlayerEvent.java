package com.telvovia.stbemu.events;

/**
 * A player state change: the state code, and a flag a listener sets once it has dealt with the
 * event. The event is still passed on to later listeners, which check the flag.
 */
public class PlayerEvent {

    private final int type;
    private boolean handled = false;

    public PlayerEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
