/*
 * Checks the settings backup round trip through SaveRestoreSettingsActivity. A config value and a
 * profile value are written, the save button writes a zip, both values are changed, and the only
 * backup in the restore list is clicked. The saved values must come back in the live config and
 * profile objects and in the settings table, and MainActivity must be started. The order matters:
 * the values are written before the save click and changed after it, so only a real restore can
 * bring the saved ones back.
 */
package com.telvovia.stbemu.gui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.widget.ListView;

import com.lannoren.R;
import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.prefs.profiles.SqlPreferences;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class SaveRestoreSettingsTest {

    @After
    public void reset() throws Exception {
        // Runs after each test.
        Launch.reset();
    }

    @Test
    public void settingsSavedToAZipAndRestored() throws Exception {
        AppBootstrap bootstrap = AppBootstrap.getInstance();
        new SqlPreferences<>(bootstrap.getConfig()).edit().putString("rc_device_name", "saved box").commit();
        new SqlPreferences<>(bootstrap.getProfile()).edit().putString("portal_url", "http://127.0.0.1/saved/").commit();

        SaveRestoreSettingsActivity activity = Robolectric.buildActivity(SaveRestoreSettingsActivity.class).setup().get();
        activity.findViewById(R.id.open_save_backup_fragment).performClick();
        // The backup folder has to hold exactly one zip, the one the click just wrote.
        File[] zips = SaveRestoreSettingsActivity.getBackupDir(activity).listFiles();
        assertEquals(1, zips.length);
        try (ZipFile zip = new ZipFile(zips[0])) {
            // The backup entry has to be present and non-empty.
            assertTrue(zip.getEntry(SaveRestoreSettingsActivity.BACKUP_ENTRY).getSize() > 0);
        }

        new SqlPreferences<>(bootstrap.getConfig()).edit().putString("rc_device_name", "changed").commit();
        new SqlPreferences<>(bootstrap.getProfile()).edit().putString("portal_url", "http://127.0.0.1/changed/").commit();

        activity.findViewById(R.id.open_restore_backup_fragment).performClick();
        // Idling the main looper lets the restore fragment fill its list.
        ShadowLooper.idleMainLooper();
        ListView backups = (ListView) activity.findViewById(R.id.backup_list);
        assertEquals(1, backups.getAdapter().getCount());
        // Clicks position 0, the only backup; the view is null and the id 0.
        backups.performItemClick(null, 0, 0);

        assertEquals("saved box", bootstrap.getConfig().getRcDeviceName());
        assertEquals("http://127.0.0.1/saved/", bootstrap.getProfile().getPortalUrl());
        // Read straight from the database, not from the cached config object, to show the restored
        // value was stored.
        try (Cursor stored = App.getAppFacade().getDaoSession().getDatabase()
                .rawQuery("SELECT RC_DEVICE_NAME FROM settings", null)) {
            assertTrue(stored.moveToFirst());
            assertEquals("saved box", stored.getString(0));
        }
        // A finished restore is expected to start MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
