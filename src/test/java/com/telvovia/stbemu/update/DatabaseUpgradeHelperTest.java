/*
 * Checks DatabaseUpgradeHelper against raw SQLite files that each test first builds at the app's
 * database path and then opens through the helper's getWritableDatabase. A new file must get every
 * table at version 16, and a database cut back to its version 11 shape must reach 16 with its
 * profile row kept and its old values converted. A version above 16 must be refused, and a
 * migration that throws must leave the file at its old version and still writable. hasTable
 * answers each table check from sqlite_master.
 */
package com.telvovia.stbemu.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.telvovia.stbemu.database.DaoMaster;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.PortalData;
import com.telvovia.stbemu.database.Profile;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeHelperTest {
    /**
     * Every table a version 16 database must have, each looked up by name through hasTable.
     */
    private static final String[] TABLES = {"settings", "profiles", "portal_data", "remote_controls", "rc_keys",
            "profile_channels", "updates", "update_news", "update_settings"};

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newDatabaseHasAllTablesAtVersion16() {
        SQLiteDatabase db = new DatabaseUpgradeHelper(context, "new.db", null).getWritableDatabase();

        // 16 is the version every test here expects the helper to end at.
        assertEquals(16, db.getVersion());
        for (String table : TABLES) {
            assertTrue(table, hasTable(db, table));
        }
        db.close();
    }

    @Test
    public void version11DatabaseUpgradesStepByStepAndKeepsItsRows() {
        // The tables as version 11 had them: what later migrations add is taken away again.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        // With ifNotExists false greenDAO builds the current schema outright, which the drops
        // below then cut back to the version 11 shape.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        // Profile columns that later migrations add back; an ADD COLUMN for a column still present
        // fails, as failedMigrationLeavesTheDatabaseUnlocked shows.
        for (String column : new String[]{"USE_EXTENDED_MAG_API", "FIRMWARE", "MEDIA_PLAYER", "MEDIA_PLAYER_PER_CHANNEL",
                "CHANNEL_MEDIA_PLAYER", "SHOW_PLAYER_NAME", "DEVICE_ID2", "DEVICE_SIGNATURE", "DEVICE_CUSTOM_DEV_ID2",
                "USE_ALT_STALKER_AUTH_DIALOG", "APPLY_CSS_PATCHES", "CREATED_BY_USER"}) {
            old.execSQL("ALTER TABLE profiles DROP COLUMN " + column);
        }
        old.execSQL("ALTER TABLE settings DROP COLUMN SETTINGS_PASSWORD_PROTECTION");
        old.execSQL("ALTER TABLE settings DROP COLUMN TEMP_DIR_FOR_UPDATES");
        old.execSQL("ALTER TABLE settings DROP COLUMN TOUCH_OVERRIDE");
        // SQLite will not drop a column that an index uses, so this index has to go before TAG is
        // dropped.
        old.execSQL("DROP INDEX profile_name_tag");
        old.execSQL("ALTER TABLE portal_data DROP COLUMN TAG");
        old.execSQL("DROP TABLE profile_channels");
        // Version 11 keeps the player as a class name in settings and the model as a class name in
        // profiles; the assertions below check both are converted.
        old.execSQL("INSERT INTO settings (VIDEO_MODULE) VALUES ('com.telvovia.stbemu.video.IjkPlayer')");
        old.execSQL("INSERT INTO profiles (NAME, PORTAL_URL, STB_MODEL, IMAGE_VERSION) VALUES "
                + "('old', 'http://127.0.0.1/c/', 'com.telvovia.stbemu.stbapi.mag.mag250.Mag250ApiBase', '218')");
        old.execSQL("INSERT INTO portal_data (PROFILE_ID, NAME, VALUE) VALUES (1, 'k', 'v')");
        // user_version 11 is what the helper reads to run every step from 12 up to 16.
        old.setVersion(11);
        old.close();

        SQLiteDatabase db = new DatabaseUpgradeHelper(context, "old.db", null).getWritableDatabase();

        assertEquals(16, db.getVersion());
        DaoSession session = new DaoMaster(db).newSession();
        List<Profile> profiles = session.getDBProfileDao().loadAll();
        assertEquals(1, profiles.size());
        Profile profile = profiles.get(0);
        assertEquals("old", profile.getName());
        assertEquals("http://127.0.0.1/c/", profile.getPortalUrl());
        // The stored class name Mag250ApiBase becomes the short model name MAG250.
        assertEquals("MAG250", profile.getStbModel());
        assertEquals("generic", profile.getFirmware());
        // The player comes from the old settings row: the IjkPlayer class gives "ijk".
        assertEquals("ijk", profile.getMediaPlayer());
        // Firmware, CSS patches and createdByUser had no value in version 11, so these are the
        // values the upgrade fills in.
        assertEquals("stalker_input_patch.css", profile.getCssPatches());
        assertFalse(profile.getCreatedByUser());
        // Version 15 empties portal_data before its unique index; the new column and index work.
        assertTrue(session.getPortalDataDao().loadAll().isEmpty());
        // This insert fails unless the upgrade added the TAG column back.
        session.insert(new PortalData(null, profile.getId(), "stb_storage", "k", "v"));
        assertTrue(hasTable(db, "profile_channels"));
        db.close();
    }

    @Test
    public void downgradeIsRefused() {
        SQLiteDatabase newer = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("newer.db"), null);
        // 17 is above 16, so opening through the helper takes the downgrade path.
        newer.setVersion(17);
        newer.close();

        try {
            new DatabaseUpgradeHelper(context, "newer.db", null).getWritableDatabase();
            fail("a downgrade must be refused");
        } catch (RuntimeException e) {
            // The exact message is checked, so changing the text breaks this test.
            assertEquals("Cannot downgrade database", e.getMessage());
        }
    }

    @Test
    public void failedMigrationLeavesTheDatabaseUnlocked() {
        // Version 2 with version 3's column already there: migration 3 fails.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("failed.db"), null);
        // The full current schema stamped as version 2, so the ADD COLUMN of migration 3 meets a
        // column already there.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.setVersion(2);
        old.close();

        try {
            new DatabaseUpgradeHelper(context, "failed.db", null).getWritableDatabase();
            fail("the duplicate column must fail the upgrade");
        } catch (SQLiteException e) {
            // SQLite's own error text, which is carried up unchanged.
            assertTrue(e.getMessage(), e.getMessage().contains("duplicate column"));
        }
        // Opened directly rather than through the helper, so no migration runs again.
        SQLiteDatabase again = SQLiteDatabase.openDatabase(context.getDatabasePath("failed.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // The version is still 2, so nothing of the failed upgrade was recorded.
        assertEquals(2, again.getVersion());
        // A write succeeds, so the failure left no open transaction or lock on the file.
        again.execSQL("INSERT INTO profiles (NAME) VALUES ('after')");
        again.close();
    }

    /**
     * True when sqlite_master holds a table of that name; moveToFirst gives false on an empty
     * cursor, and the try closes the cursor either way.
     */
    private static boolean hasTable(SQLiteDatabase db, String table) {
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst();
        }
    }
}
