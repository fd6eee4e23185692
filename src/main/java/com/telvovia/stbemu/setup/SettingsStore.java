package com.telvovia.stbemu.setup;

/**
 * Settings of the current profile that the players read.
 */
public class SettingsStore {

    private static final SettingsStore INSTANCE = new SettingsStore();

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    /**
     * The current profile's device id, sent with DRM licence requests.
     */
    public String getDeviceId() {
        return AppBootstrap.getInstance().getProfile().getDeviceId();
    }
}
