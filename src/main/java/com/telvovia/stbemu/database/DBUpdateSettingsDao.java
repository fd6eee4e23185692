/*
 * Maps UpdateSettings objects to and from the "update_settings" table, whose rows hold three
 * flags, two timestamps and two text fields. The Boolean fields are stored as INTEGER 1 or 0 and
 * read back with a nonzero test. Every column, _id included, may be NULL: a null field is left
 * unbound on write and comes back as a Java null on read. As in the other DAOs, the base
 * AbstractDao calls the bind, read and key hooks, which rely on the Property ordinals,
 * createTable's column order and the cursor offsets matching.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "update_settings", in the form greenDAO 3 generates.
 */
public class DBUpdateSettingsDao extends AbstractDao<UpdateSettings, Long> {

    public static final String TABLENAME = "update_settings";

    /**
     * Properties of entity UpdateSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's cursor offset and one less than its bind index; for
         * example, TimeToInstall at 7 binds as parameter 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoCheckUpdates = new Property(1, Boolean.class, "auto_check_updates", false, "AUTO_CHECK_UPDATES");
        public final static Property LastCheckTimestamp = new Property(2, Long.class, "last_check_timestamp", false, "LAST_CHECK_TIMESTAMP");
        public final static Property NextCheckTimestamp = new Property(3, Long.class, "next_check_timestamp", false, "NEXT_CHECK_TIMESTAMP");
        public final static Property UseRoot = new Property(4, Boolean.class, "use_root", false, "USE_ROOT");
        public final static Property AutoUpdateEnabled = new Property(5, Boolean.class, "auto_update_enabled", false, "AUTO_UPDATE_ENABLED");
        public final static Property DaysToInstall = new Property(6, String.class, "days_to_install", false, "DAYS_TO_INSTALL");
        public final static Property TimeToInstall = new Property(7, String.class, "time_to_install", false, "TIME_TO_INSTALL");
    }

    /**
     * Assigned only by the two-argument constructor and passed to entities in attachEntity.
     */
    private DaoSession daoSession;

    public DBUpdateSettingsDao(DaoConfig config) {
        super(config);
    }

    public DBUpdateSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"update_settings\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AUTO_CHECK_UPDATES\" INTEGER ," + // 1: auto_check_updates
                "\"LAST_CHECK_TIMESTAMP\" INTEGER ," + // 2: last_check_timestamp
                "\"NEXT_CHECK_TIMESTAMP\" INTEGER ," + // 3: next_check_timestamp
                "\"USE_ROOT\" INTEGER ," + // 4: use_root
                "\"AUTO_UPDATE_ENABLED\" INTEGER ," + // 5: auto_update_enabled
                "\"DAYS_TO_INSTALL\" TEXT ," + // 6: days_to_install
                "\"TIME_TO_INSTALL\" TEXT );"); // 7: time_to_install
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"update_settings\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateSettings entity) {
        // The statement is reused across entities, so old bindings must be cleared. Otherwise a
        // null setting would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound lets SQLite choose the _id on insert; updateKeyAfterInsert
            // then records it.
            stmt.bindLong(1, id);
        }

        Boolean autoCheckUpdates = entity.getAutoCheckUpdates();
        if (autoCheckUpdates != null) {
            // True is stored as 1 and false as 0; a null flag leaves the column NULL, so three
            // states survive the round trip.
            stmt.bindLong(2, autoCheckUpdates ? 1L: 0L);
        }

        Long lastCheckTimestamp = entity.getLastCheckTimestamp();
        if (lastCheckTimestamp != null) {
            // Timestamps are bound as the entity holds them, with no conversion, and read back
            // unchanged by getLong.
            stmt.bindLong(3, lastCheckTimestamp);
        }

        Long nextCheckTimestamp = entity.getNextCheckTimestamp();
        if (nextCheckTimestamp != null) {
            stmt.bindLong(4, nextCheckTimestamp);
        }

        Boolean useRoot = entity.getUseRoot();
        if (useRoot != null) {
            stmt.bindLong(5, useRoot ? 1L: 0L);
        }

        Boolean autoUpdateEnabled = entity.getAutoUpdateEnabled();
        if (autoUpdateEnabled != null) {
            stmt.bindLong(6, autoUpdateEnabled ? 1L: 0L);
        }

        String daysToInstall = entity.getDaysToInstall();
        if (daysToInstall != null) {
            // The day and time text is stored as given; nothing here parses or checks its format.
            stmt.bindString(7, daysToInstall);
        }

        String timeToInstall = entity.getTimeToInstall();
        if (timeToInstall != null) {
            stmt.bindString(8, timeToInstall);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for a raw Android SQLiteStatement.
     * Both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateSettings entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Boolean autoCheckUpdates = entity.getAutoCheckUpdates();
        if (autoCheckUpdates != null) {
            stmt.bindLong(2, autoCheckUpdates ? 1L: 0L);
        }

        Long lastCheckTimestamp = entity.getLastCheckTimestamp();
        if (lastCheckTimestamp != null) {
            stmt.bindLong(3, lastCheckTimestamp);
        }

        Long nextCheckTimestamp = entity.getNextCheckTimestamp();
        if (nextCheckTimestamp != null) {
            stmt.bindLong(4, nextCheckTimestamp);
        }

        Boolean useRoot = entity.getUseRoot();
        if (useRoot != null) {
            stmt.bindLong(5, useRoot ? 1L: 0L);
        }

        Boolean autoUpdateEnabled = entity.getAutoUpdateEnabled();
        if (autoUpdateEnabled != null) {
            stmt.bindLong(6, autoUpdateEnabled ? 1L: 0L);
        }

        String daysToInstall = entity.getDaysToInstall();
        if (daysToInstall != null) {
            stmt.bindString(7, daysToInstall);
        }

        String timeToInstall = entity.getTimeToInstall();
        if (timeToInstall != null) {
            stmt.bindString(8, timeToInstall);
        }
    }

    @Override
    protected final void attachEntity(UpdateSettings entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session after the base class has attached it.
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at the offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UpdateSettings readEntity(Cursor cursor, int offset) {
        // Each flag is read as getShort != 0, so a stored 1 gives true, 0 gives false and NULL
        // gives null. The arguments are passed in the same order as the columns in createTable,
        // starting at offset.
        UpdateSettings entity = new UpdateSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // auto_check_updates
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // last_check_timestamp
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // next_check_timestamp
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // use_root
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // auto_update_enabled
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // days_to_install
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // time_to_install
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UpdateSettings entity, int offset) {
        // Overwrites all eight fields of the given entity in place, nulls included, with the same
        // conversions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoCheckUpdates(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setLastCheckTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNextCheckTimestamp(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUseRoot(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setAutoUpdateEnabled(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setDaysToInstall(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimeToInstall(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(UpdateSettings entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so a later update or delete by key
        // finds the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UpdateSettings entity) {
        // A null entity yields a null key rather than a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpdateSettings entity) {
        // A null id means the settings row has not been inserted; the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that UpdateSettings objects may be updated in place.
        return true;
    }

}
