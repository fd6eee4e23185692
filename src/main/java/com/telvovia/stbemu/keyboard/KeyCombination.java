package com.telvovia.stbemu.keyboard;

/**
 * A key with its modifiers, as the page gets it for a key no remote maps. toString gives the
 * action in braces that KeyHandler hands to the browser:
 * {"keyCode":65,"charCode":65,"altKey":false,"ctrlKey":false,"shiftKey":false}.
 */
public class KeyCombination {

    private final int keyCode;
    private final int charCode;
    private final boolean alt;
    private final boolean ctrl;
    private final boolean shift;

    public KeyCombination(int keyCode, int charCode, boolean alt, boolean ctrl, boolean shift) {
        this.keyCode = keyCode;
        this.charCode = charCode;
        this.alt = alt;
        this.ctrl = ctrl;
        this.shift = shift;
    }

    @Override
    public String toString() {
        return "{\"keyCode\":" + keyCode + ",\"charCode\":" + charCode + ",\"altKey\":" + alt
                + ",\"ctrlKey\":" + ctrl + ",\"shiftKey\":" + shift + "}";
    }
}
