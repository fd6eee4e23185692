package com.telvovia.stbemu.interop.js.bridge;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Host of the page's JavaScript bridges: the emulated box, with the screen size the profile gives
 * it and its buttons as the page receives them.
 */
public class BridgeHost {
    protected DatabaseAccess appService;
    private final Profile profile;

    public BridgeHost(Profile profile) {
        App.getAppComponent().inject(this);
        this.profile = profile;
    }

    /** Width of the box's screen from the profile's display resolution ("1280x720"). */
    public int getWidth() {
        return resolution(0, 1280);
    }

    public int getHeight() {
        return resolution(1, 720);
    }

    private int resolution(int index, int fallback) {
        String value = profile != null ? profile.getDisplayResolution() : null;
        String[] parts = value != null ? value.split("x") : new String[0];
        try {
            return parts.length == 2 ? Integer.parseInt(parts[index].trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The script that presses the named box button (e.g. "BTN_OK") on the page. */
    public String translate(String actionName) {
        return "window.dispatchEvent(new KeyboardEvent('keydown', {key: '" + actionName + "'}))";
    }
}
