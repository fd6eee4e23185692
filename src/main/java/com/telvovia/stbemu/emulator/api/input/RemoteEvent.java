package com.telvovia.stbemu.emulator.api.input;

/**
 * A remote control event: its name (a RemoteButton action) and its key code.
 */
public class RemoteEvent {

    private final String name;
    private final int code;

    public RemoteEvent(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
