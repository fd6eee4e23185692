package com.telvovia.stbemu.events;

/**
 * A player state change: the state code, and a flag a listener sets once it has dealt with the
 * event. The event is still passed on to later listeners, which check the flag.
 */
public class PlayerEvent {

    private final int action;
    private boolean consumed = false;

    public PlayerEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
