/*
 * Runnable that captures a MainActivity, a stream URL and a Profile when created, and when run
 * asks that activity to load the portal URL for that profile.
 */
package com.telvovia.stbemu;

import com.telvovia.stbemu.database.Profile;

import java.net.URL;

final class LoadPageTask implements Runnable {
    private final MainActivity activity;
    private final URL streamUrl;
    private final Profile profile;

    private LoadPageTask(MainActivity activity, URL streamUrl, Profile profile) {
        this.activity = activity;
        this.streamUrl = streamUrl;
        this.profile = profile;
    }

    public static Runnable create(MainActivity activity, URL streamUrl, Profile profile) {
        return new LoadPageTask(activity, streamUrl, profile);
    }

    @Override
    public void run() {
        activity.loadPortalUrl(streamUrl, profile);
    }
}
