/*
 * Upgrades the app's greenDAO schema one version at a time. The constructor fills a table that
 * maps each schema version to a migration function. onUpgrade walks every version between the old
 * and new one, looks each up and, through MigrationTask, hands it to runMigration, which runs it
 * inside its own transaction and commits only when it returns true. The static step methods issue
 * the ALTER TABLE, index and data statements, some through addColumn, which builds the column type
 * and default literal from a ColumnDefault's Java value. A move to a lower stored version is
 * refused by onDowngrade with an exception.
 */
package com.telvovia.stbemu.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.annimon.stream.function.Function;
import com.annimon.stream.Optional;
import com.telvovia.stbemu.database.DBProfileChannelDao;
import com.telvovia.stbemu.database.DBUpdateDao;
import com.telvovia.stbemu.database.DBUpdateNewsDao;
import com.telvovia.stbemu.database.DBUpdateSettingsDao;
import com.telvovia.stbemu.database.DaoMaster;
import com.telvovia.stbemu.exceptions.MessageException;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.stbapi.models.mag.aura.AuraHardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag200.Mag200HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag245.Mag245HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag250.MagHardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag254.Mag254HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag255.Mag255HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag260.Mag260HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag270.Mag270HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag275.Mag275HardwareModel;
import org.greenrobot.greendao.database.Database;

import java.util.LinkedHashMap;
import java.util.Locale;

public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {
    protected static final Logger log = Logger.getLogger(DatabaseUpgradeHelper.class);
    /**
     * Maps each target schema version to the step that brings the database to it; lookups go by
     * key, so the upgrade loop's counter decides the order steps run in, not the insertion order.
     */
    private LinkedHashMap<Integer, Function<Database, Boolean>> migrations = new LinkedHashMap<>();

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        // Steps are registered by the version they produce: a database at version 3 upgraded to 5
        // runs the entries for 4 and then 5. Versions 10 and 11 have no entry, so the loop passes
        // over them without changes.
        migrations.put(2, RcKeyIndexMigration.getInstance());
        migrations.put(3, SoftKeyboardImMigration.getInstance());
        migrations.put(4, CreateTablesMigration.getInstance());
        migrations.put(5, KeyboardColumnsMigration.getInstance());
        migrations.put(6, MacSeedMigration.getInstance());
        migrations.put(7, IjkSettingsMigration.getInstance());
        migrations.put(8, BrowserScalingMigration.getInstance());
        migrations.put(9, RecommendationsMigration.getInstance());
        migrations.put(12, ProfileColumnsMigration.getInstance());
        migrations.put(13, CssPatchMigration.getInstance());
        migrations.put(14, PasswordProtectionMigration.getInstance());
        migrations.put(15, TempDirMigration.getInstance());
        migrations.put(16, CreatedByUserMigration.getInstance());
    }

    /**
     * Called with the stored and target schema versions. Going up, each intermediate version is
     * applied in ascending order; otherwise the while loop counts down and undoes only what the
     * version 4 step created.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        if (oldVersion < newVersion) {
            // Upgrading to higher version
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                log.info("Applying migration for schema version " + i);
                // A version without an entry gives an empty Optional and is skipped. A step that
                // returns false is rolled back and logged, and the loop still goes on to the next
                // version; a step that throws ends the loop with that exception.
                Optional.ofNullable(migrations.get(i)).ifPresent(MigrationTask.create(this, db, i));
            }
        } else {
            // Downgrading to lower version
            while(oldVersion > newVersion) {
                switch (oldVersion) {
                    case 4:
                        // Drop the update tables created by migration 4
                        DBUpdateNewsDao.dropTable(db, true);
                        DBUpdateDao.dropTable(db, true);
                        DBUpdateSettingsDao.dropTable(db, true);
                        break;
                }
                oldVersion--;
            }
        }
    }

    /**
     * Entry point that MigrationTask calls for each registered step; it is package-private so the
     * task object can reach it.
     */
    void runMigration(Database db, int version, Function<Database, Boolean> migration) {
        migrateInTransaction(db, migration, version);
    }

    /**
     * Wraps one step in a transaction so that its statements are applied together or not at all.
     */
    private void migrateInTransaction(Database db, Function<Database, Boolean> migration, int version) {
        db.beginTransaction();
        // setTransactionSuccessful runs only when the migration reports true; endTransaction always runs.
        try {
            // Ending the transaction without marking it successful rolls back every statement the
            // step issued, both for a false result and for an exception; an exception then leaves
            // through the finally block.
            if (migration.apply(db)) {
                db.setTransactionSuccessful();
            } else {
                log.warn("Transaction is not successful for migration " + version);
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is higher than the app's; it logs and
     * throws, so opening such a database fails.
     */
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        log.warn("Can't downgrade database from version " + oldVersion + " to " + newVersion);

        throw new RuntimeException("Cannot downgrade database");
    }

    /**
     * Version 2 step. The two cache columns are added in one try block whose errors are ignored,
     * so a database that already has them passes on; a failure on the first statement also skips
     * the second.
     */
    @SuppressWarnings("all")
    static boolean addCacheColumnsAndRcKeyIndex(Database db) {
        try {
            // add column if not exist
            log.debug("Trying to insert missing columns into settings (if not exist)");
            db.execSQL("ALTER TABLE settings ADD COLUMN NETWORK_ENABLE_CACHE INTEGER default 1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN NETWORK_CACHE_SIZE INTEGER default 20480;");
        } catch (Exception ignore) {
        }
        // The old index is dropped before the new one is made; CREATE UNIQUE INDEX has no IF NOT
        // EXISTS here, so it throws if the index exists or if rows share remote control, key and
        // long-press values, and the step then rolls back.
        log.debug("Dropping old unique index on RcKey");
        db.execSQL("DROP INDEX IF EXISTS IDX_rc_keys_KEY_IS_LONG_PRESS");
        log.debug("Creating unique index on RcKey");
        db.execSQL("CREATE UNIQUE INDEX IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON rc_keys (\"REMOTE_CONTROL_ID\",\"KEY\",\"IS_LONG_PRESS\");");
        return true;
    }

    /**
     * Version 3 step with no guard against an existing column, so a settings table that already
     * has SOFT_KEYBOARD_IM makes it throw.
     */
    @SuppressWarnings("all")
    static boolean addSoftKeyboardImColumn(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN SOFT_KEYBOARD_IM INTEGER DEFAULT 0;");
        return true;
    }

    /**
     * Version 4 step. The true flag asks greenDAO's generated createTable for IF NOT EXISTS, so
     * tables that already exist are left alone; the countdown branch of onUpgrade drops these same
     * three tables.
     */
    @SuppressWarnings("all")
    static boolean createTables(Database db) {
        DBUpdateSettingsDao.createTable(db, true);
        DBUpdateDao.createTable(db, true);
        DBUpdateNewsDao.createTable(db, true);
        return true;
    }

    /**
     * Version 5 step: six keyboard columns and five IJK player columns on settings, whose existing
     * rows read the declared defaults. There is no try block, so any failing ALTER throws and the
     * transaction rolls back the earlier ones.
     */
    @SuppressWarnings("all")
    static boolean addKeyboardColumns(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_TYPE INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_POS TEXT default \"default\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_LANGUAGES TEXT default \"eng:rus:ukr\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_ACTIVE_LANGUAGE TEXT default \"eng\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_SHOW_FOCUS INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN KEYBOARD_SIZE INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_USE_MEDIACODEC INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_MEDIACODEC_AUTO_ROTATE INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_FRAME_DROP INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_OPENSLES_ENABLED INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_PIXEL_FORMAT TEXT default \"\";");
        return true;
    }

    /**
     * Version 6 step on the profiles table; existing profiles read an empty string.
     */
    @SuppressWarnings("all")
    static boolean addMacSeedColumn(Database db) {
        db.execSQL("ALTER TABLE profiles ADD COLUMN MAC_SEED_NET_INTERFACE TEXT default \"\";");
        return true;
    }

    /**
     * Version 7 step: eight more IJK settings columns, each with its default applied to existing
     * rows.
     */
    @SuppressWarnings("all")
    static boolean addIjkSettingsColumns(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_MAX_FPS INTEGER default 0;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_SAFE_MODE INTEGER default -1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_ANALYZE_DURATION INTEGER default 2000000;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_PROBE_SIZE INTEGER default 4096;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_FFLAGS TEXT default \"\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_USER_AGENT TEXT default \"ijkplayer\";");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_AUTO_CONVERT INTEGER default 1;");
        db.execSQL("ALTER TABLE settings ADD COLUMN IJK_INF_BUFFER INTEGER default 0;");
        return true;
    }

    /**
     * Version 8 step; it returns true or throws.
     */
    @SuppressWarnings("all")
    static boolean addBrowserScalingColumn(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN BROWSER_SCALING_METHOD INTEGER default 0;");
        return true;
    }

    /**
     * Version 9 step, touching both settings and profiles; SCREENSHOT has a NULL default, so
     * existing profiles have no value.
     */
    @SuppressWarnings("all")
    static boolean addRecommendationsColumns(Database db) {
        db.execSQL("ALTER TABLE settings ADD COLUMN RECOMMENDATIONS_SERVICE_ENABLED INTEGER default 1;");
        db.execSQL("ALTER TABLE profiles ADD COLUMN SCREENSHOT TEXT default NULL;");
        return true;
    }

    /**
     * First half of the version 12 step. An SQLiteException from any statement is printed, the
     * statements after it are skipped, and true is still returned, so the statements that did run
     * are committed.
     */
    @SuppressWarnings("all")
    static boolean addProfileColumns(Database db) {
        try {
            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_EXTENDED_MAG_API INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN FIRMWARE TEXT default \"generic\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER_PER_CHANNEL INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN CHANNEL_MEDIA_PLAYER TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN SHOW_PLAYER_NAME INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_ID2 TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_SIGNATURE TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_CUSTOM_DEV_ID2 TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_ALT_STALKER_AUTH_DIALOG INTEGER default 0;");
            DBProfileChannelDao.createTable(db, true);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Second half of the version 12 step, rewriting stored values: class-name video module values
     * become short keys, each profile takes the global module as its media player, and class-name
     * STB models become the names given by the hardware model classes. Whenever it returns, it
     * returns true, so the transaction commits what ran.
     */
    @SuppressWarnings("all")
    public static boolean updateDataToVersion12(Database db) {
        try {
            log.debug("Updating DB data to version 12");
            // The video module updates sit in their own try, so a failure there is logged and the
            // model and firmware updates below still run. The profiles update takes VIDEO_MODULE
            // from whichever settings row SQLite returns first, and sets NULL when settings is
            // empty.
            try {
                // migrate video modules
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"exo\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.ExoPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"ijk\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.IjkPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"internal\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.MainVideoPlayer\"");
                db.execSQL("UPDATE settings set VIDEO_MODULE = \"exo\" where VIDEO_MODULE = \"com.telvovia.stbemu.video.ExternalVideoPlayer\"");
                // copy the global video module into each profile's media player
                db.execSQL("UPDATE profiles SET MEDIA_PLAYER = (select VIDEO_MODULE from settings limit 1);");
            } catch (Exception e) {
                log.error(e.getMessage());
            }

            // migrate firmwares and models
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag200HardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag200.Mag200ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag245HardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag245.Mag245ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + MagHardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag250.Mag250ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag254HardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag254.Mag254ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag255HardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag255.Mag255ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag260HardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag260.Mag260ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag270HardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag270.Mag270ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + Mag275HardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.mag275.Mag275ApiBase\"");
            db.execSQL("UPDATE profiles set STB_MODEL=\"" + AuraHardwareModel.getModelName() + "\", FIRMWARE=\"generic\" where STB_MODEL = \"com.telvovia.stbemu.stbapi.mag.auraHD.AuraHDApiBase\"");

            // Firmware is then picked from IMAGE_VERSION: "216" gets the named firmware unless it
            // is already custom, anything other than "216" or "218" becomes custom, and "218"
            // keeps its current FIRMWARE. A NULL IMAGE_VERSION compares as unknown, so such rows
            // match neither statement.
            db.execSQL("UPDATE profiles SET FIRMWARE = \"mag-250-0.2.16-234\" where IMAGE_VERSION = \"216\" and FIRMWARE != \"custom\"");
            db.execSQL("UPDATE profiles SET FIRMWARE = \"custom\" where IMAGE_VERSION != \"216\" and IMAGE_VERSION != \"218\"");
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Version 13 step. It returns false for a MessageException from addColumn, so the transaction
     * is rolled back; an SQL error is not caught here and leaves onUpgrade.
     */
    @SuppressWarnings("all")
    static boolean addApplyCssPatchesColumn(Database db) {
        try {
            addColumn(db, "profiles", new ColumnDefault<>("apply_css_patches", "stalker_input_patch.css"));
            return true;
        } catch (MessageException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Version 14 step. The Boolean false becomes INTEGER default 0 on
     * SETTINGS_PASSWORD_PROTECTION; any exception yields false and a rollback, and the upgrade
     * loop then continues.
     */
    @SuppressWarnings("all")
    static boolean addPasswordProtectionColumn(Database db) {
        try {
            addColumn(db, "settings", new ColumnDefault<>("settings_password_protection", false));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Version 15 step.
     */
    @SuppressWarnings("all")
    static boolean addTempDirAndPortalIndex(Database db) {
        try {
            addColumn(db, "settings", new ColumnDefault<>("TEMP_DIR_FOR_UPDATES", ""));

            // All portal_data rows are deleted before TAG is added and the unique index is made,
            // so no old rows can collide on the new PROFILE_ID, TAG, NAME key; a later failure
            // rolls back the delete too.
            db.execSQL("delete from portal_data");
            addColumn(db, "portal_data", new ColumnDefault<>("TAG", ""));
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS profile_name_tag ON " +
                    "portal_data (\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Version 16 step; both columns are added in one transaction, so if the second fails the first
     * is rolled back as well.
     */
    @SuppressWarnings("all")
    static boolean addCreatedByUserColumn(Database db) {
        try {
            addColumn(db, "profiles", new ColumnDefault<>("CREATED_BY_USER", 0));
            addColumn(db, "settings", new ColumnDefault<>("TOUCH_OVERRIDE", 0));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds ALTER TABLE from a ColumnDefault, with the table name used unchanged. The column name
     * is upper-cased with Locale.US so locale rules cannot change letters. For example,
     * ("CREATED_BY_USER", 0) on profiles gives ALTER TABLE profiles ADD COLUMN CREATED_BY_USER
     * INTEGER default 0.
     */
    private static <T> void addColumn(Database db, String tableName, ColumnDefault<T> column) throws MessageException {
        T defaultValue = column.defaultValue;
        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + column.columnName.toUpperCase(Locale.US) +
                " " + getSqlType(defaultValue) + " default " + getSqlValue(defaultValue));
    }

    /**
     * String maps to TEXT, and Boolean or Integer maps to INTEGER; any other type, and null,
     * throws MessageException before any SQL runs.
     */
    private static <T> String getSqlType(T value) throws MessageException {
        String sqlType;
        if (value instanceof String) {
            sqlType = "TEXT";
        } else if (value instanceof Boolean || value instanceof Integer) {
            sqlType = "INTEGER";
        } else {
            throw new MessageException("DB type for value " + value + " not registered!");
        }
        return sqlType;
    }

    /**
     * Strings are wrapped in double quotes without escaping, which SQLite accepts as a default
     * string here, so a default must not contain a double quote; booleans become 1 or 0, and
     * integers become their decimal text.
     */
    private static <T> String getSqlValue(T value) throws MessageException {
        String sqlValue;
        if (value instanceof String) {
            sqlValue = "\"" + value + "\"";
        } else if (value instanceof Boolean) {
            sqlValue = (Boolean) value ? "1" : "0";
        } else if (value instanceof Integer) {
            sqlValue = value.toString();
        } else {
            throw new MessageException("DB type for value " + value + " not found");
        }
        return sqlValue;
    }

    /**
     * Pairs a column name with a typed default; the runtime type of defaultValue chooses both the
     * SQL type and the literal.
     */
    static class ColumnDefault<T> {
        String columnName;
        T defaultValue;

        ColumnDefault(String columnName, T defaultValue) {
            this.columnName = columnName;
            this.defaultValue = defaultValue;
        }
    }
}
