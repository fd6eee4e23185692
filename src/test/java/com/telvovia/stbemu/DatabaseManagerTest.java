/*
 * Checks DatabaseManager's profile storage and the SqlPreferences bridge, which writes preference
 * keys into entity columns, under Robolectric. Before each read-back the test calls clearSession,
 * so the read sees what was written and not the same in-memory object. The After hook ends through
 * Launch.reset, which also drops the manager's singleton.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.telvovia.stbemu.database.DBProfileChannel;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.prefs.profiles.SqlPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @After
    public void closeDatabase() throws Exception {
        Launch.reset();
    }

    @Test
    public void profilesAreSavedListedChangedAndDeleted() {
        DatabaseManager db = DatabaseManager.getInstance();
        // The app start may already have made profiles, so every count is taken relative to this
        // one.
        int before = db.getProfiles().size();

        Profile second = profile("second", 2);
        Profile first = profile("first", 1);
        db.insert(second);
        db.insert(first);
        List<Profile> listed = db.getProfiles();
        // The list follows sortOrder, not insertion order: "first" (1) was inserted after "second"
        // (2) yet comes right before it.
        assertEquals(before + 2, listed.size());
        assertEquals(listed.indexOf(first) + 1, listed.indexOf(second));

        first.setPortalUrl("http://127.0.0.1/changed/");
        db.update(first);
        second.setPortalUrl("http://127.0.0.1/both/");
        // updateAll writes both profiles, so "first" keeps its changed URL and "second" gets its
        // new one.
        db.updateAll(Arrays.asList(first, second));
        db.clearSession();
        assertEquals("http://127.0.0.1/changed/", db.findProfile(first.getId()).getPortalUrl());
        // findProfile also takes a name, here "second".
        assertEquals("http://127.0.0.1/both/", db.findProfile("second").getPortalUrl());

        // After deletion, lookup by id gives null and the list shrinks back to one above the
        // starting count.
        db.deleteById(Profile.class, first.getId());
        assertNull(db.findProfile(first.getId()));
        assertEquals(before + 1, db.getProfiles().size());
    }

    @Test
    public void valueWrittenThroughSqlPreferencesLandsInTheProfile() {
        DatabaseManager db = DatabaseManager.getInstance();
        Profile profile = profile("prefs", 1);
        db.insert(profile);

        // Keys are written as a preference screen would write them; commit stores them into the
        // profile's columns.
        new SqlPreferences<>(profile).edit()
                .putString("portal_url", "http://127.0.0.1/portal/")
                .putString("proxy_port", "8080")
                .commit();

        db.clearSession();
        Profile stored = db.findProfile(profile.getId());
        assertNotNull(stored);
        assertEquals("http://127.0.0.1/portal/", stored.getPortalUrl());
        // A preference screen writes numbers as text; an Integer column takes them converted.
        assertEquals(Integer.valueOf(8080), stored.getProxyPort());

        // An unset value and an unknown key give the null default.
        assertNull(new SqlPreferences<>(stored).getString("custom_user_agent", null));
        assertNull(new SqlPreferences<>(stored).getString("no_such_key", null));

        // A primitive column takes its boxed value.
        DBProfileChannel channel = new DBProfileChannel(null, 1, "ijk", 0, 0);
        // Inserted first, so the channel has the id the load below uses.
        db.insert(channel);
        new SqlPreferences<>(channel).edit().putLong("profileId", profile.getId()).commit();
        db.clearSession();
        assertEquals((long) profile.getId(), db.load(DBProfileChannel.class, channel.getId()).getProfileId());
    }

    /**
     * Builds an unsaved profile with only a name and sort order; insert gives it the id later read
     * through getId.
     */
    private static Profile profile(String name, int sortOrder) {
        Profile profile = new Profile();
        profile.setName(name);
        profile.setSortOrder(sortOrder);
        return profile;
    }
}
