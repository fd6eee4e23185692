/*
 * Maps DBRcKey entities to rows of the "rc_keys" table and back. The bindValues methods write
 * entity fields into statement positions 1 to 6, and both readEntity methods read the same six
 * columns from a cursor starting at a given offset, so column order, Property ordinals and bind
 * positions must agree. Loaded entities receive the DAO session through attachEntity.
 * queryByRemoteControlId builds one shared query on first use and then runs a per-thread copy of
 * it for each remote control id.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "rc_keys", in the form greenDAO 3 generates.
 * The unique index is the one the version 2 migration creates on an old database.
 */
public class DBRcKeyDao extends AbstractDao<DBRcKey, Long> {

    public static final String TABLENAME = "rc_keys";

    /**
     * Properties of entity DBRcKey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 give the column order in createTable, the bind positions (ordinal plus
         * one) and the cursor offsets in readEntity, so adding or reordering properties means
         * changing all of them together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, Integer.class, "key", false, "KEY");
        public final static Property Action = new Property(2, String.class, "action", false, "ACTION");
        public final static Property IsLongPress = new Property(3, Boolean.class, "is_long_press", false, "IS_LONG_PRESS");
        public final static Property IsDefault = new Property(4, Boolean.class, "is_default", false, "IS_DEFAULT");
        /**
         * Primitive long, so the column is NOT NULL and this value is bound and read without a
         * null check.
         */
        public final static Property RemoteControlId = new Property(5, long.class, "remoteControlId", false, "REMOTE_CONTROL_ID");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built lazily and shared by all threads; see queryByRemoteControlId.
     */
    private Query<DBRcKey> dBRemoteControl_DbKeysQuery;

    public DBRcKeyDao(DaoConfig config) {
        super(config);
    }

    public DBRcKeyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also goes on the index, so calling with true on an existing schema
        // creates neither table nor index twice.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"rc_keys\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" INTEGER ," + // 1: key
                "\"ACTION\" TEXT ," + // 2: action
                "\"IS_LONG_PRESS\" INTEGER ," + // 3: is_long_press
                "\"IS_DEFAULT\" INTEGER ," + // 4: is_default
                "\"REMOTE_CONTROL_ID\" INTEGER NOT NULL );"); // 5: remoteControlId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON \"rc_keys\"" +
                " (\"REMOTE_CONTROL_ID\" ASC,\"KEY\" ASC,\"IS_LONG_PRESS\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rc_keys\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBRcKey entity) {
        // Clearing first stops a value bound for an earlier entity on a reused statement from
        // surviving where this entity has null; unbound parameters are stored as NULL, and a NULL
        // _id lets SQLite assign a new row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer key = entity.getKey();
        if (key != null) {
            stmt.bindLong(2, key);
        }

        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(3, action);
        }

        Boolean isLongPress = entity.getIsLongPress();
        if (isLongPress != null) {
            // Booleans are stored as integers, for example true as 1 and false as 0.
            stmt.bindLong(4, isLongPress ? 1L: 0L);
        }

        Boolean isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindLong(5, isDefault ? 1L: 0L);
        }
        stmt.bindLong(6, entity.getRemoteControlId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBRcKey entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer key = entity.getKey();
        if (key != null) {
            stmt.bindLong(2, key);
        }

        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(3, action);
        }

        Boolean isLongPress = entity.getIsLongPress();
        if (isLongPress != null) {
            stmt.bindLong(4, isLongPress ? 1L: 0L);
        }

        Boolean isDefault = entity.getIsDefault();
        if (isDefault != null) {
            stmt.bindLong(5, isDefault ? 1L: 0L);
        }
        stmt.bindLong(6, entity.getRemoteControlId());
    }

    @Override
    protected final void attachEntity(DBRcKey entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a wider row, for example in
        // a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBRcKey readEntity(Cursor cursor, int offset) {
        // Any non-zero stored short reads as true, so 1 gives true, 0 gives false and NULL gives
        // null.
        DBRcKey entity = new DBRcKey( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // action
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // is_long_press
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // is_default
            cursor.getLong(offset + 5) // remoteControlId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBRcKey entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including setting nullable
        // ones to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAction(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLongPress(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsDefault(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setRemoteControlId(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(DBRcKey entity, long rowId) {
        // After an insert the new row id becomes the entity id, so hasKey then returns true for
        // this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBRcKey entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBRcKey entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "dbKeys" to-many relationship of DBRemoteControl. */
    public List<DBRcKey> queryByRemoteControlId(long remoteControlId) {
        // Locking makes the check and the build happen together, so only one thread creates the
        // cached query.
        synchronized (this) {
            if (dBRemoteControl_DbKeysQuery == null) {
                QueryBuilder<DBRcKey> queryBuilder = queryBuilder();
                // The null value makes parameter 0, which each call fills in below.
                queryBuilder.where(Properties.RemoteControlId.eq(null));
                dBRemoteControl_DbKeysQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting the parameter does not
        // change a query that another thread is running.
        Query<DBRcKey> query = dBRemoteControl_DbKeysQuery.forCurrentThread();
        query.setParameter(0, remoteControlId);
        // Returns every key row of that remote control, or an empty list if it has none.
        return query.list();
    }

}
