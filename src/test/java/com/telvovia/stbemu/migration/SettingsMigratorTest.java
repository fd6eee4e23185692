/*
 * Writes an old-style SharedPreferences file and migrates it into a new Profile through
 * SettingsMigrator. It then checks that each key arrives, converted to the profile's field type:
 * proxy_port goes from a string to an Integer, udpxy_enabled stays a boolean, and
 * video_resume_time stays a long. Launch.reset runs after the test.
 */
package com.telvovia.stbemu.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class SettingsMigratorTest {

    @After
    public void closeDatabase() throws Exception {
        Launch.reset();
    }

    @Test
    public void oldProfilePreferencesMoveIntoANewProfile() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the migration reads these values.
        context.getSharedPreferences("profile_old", 0).edit()
                .putString("name", "Old box")
                .putString("portal_url", "http://127.0.0.1/stalker_portal/c/")
                .putString("mac_address", "00:1A:79:00:00:01")
                .putString("proxy_port", "3128")
                .putBoolean("udpxy_enabled", true)
                .putLong("video_resume_time", 42000L)
                .commit();

        Profile profile = new SettingsMigrator(AppBootstrap.getInstance()).migrateProfile("profile_old");

        assertEquals("Old box", profile.getName());
        assertEquals("http://127.0.0.1/stalker_portal/c/", profile.getPortalUrl());
        assertEquals("00:1A:79:00:00:01", profile.getMacAddress());
        // The stored string "3128" comes back as Integer 3128.
        assertEquals(Integer.valueOf(3128), profile.getProxyPort());
        assertTrue(profile.getUdpxyEnabled());
        // The last key copied: nothing stopped the copy on the way.
        assertEquals(Long.valueOf(42000L), profile.getVideoResumeTime());
    }
}
