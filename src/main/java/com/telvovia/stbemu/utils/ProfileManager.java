package com.telvovia.stbemu.utils;

import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.setup.AppBootstrap;

/**
 * AppBootstrap's current profile under the name the web client uses.
 */
public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public Profile getActiveProfile() {
        return AppBootstrap.getInstance().getProfile();
    }
}
