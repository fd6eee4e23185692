/*
 * Maps DBRemoteControl objects to rows of the remote_controls table, which has an integer _id key
 * and the text columns NAME and DESCRIPTOR. The static createTable and dropTable build and remove
 * the table. On writes the base AbstractDao calls bindValues to fill statement parameters 1 to 3
 * in column order, and on reads it calls readEntity to build or refresh objects from cursor
 * columns offset to offset+2. After an insert, updateKeyAfterInsert copies the new row id into the
 * object.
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
 * DAO for table "remote_controls", in the form greenDAO 3 generates.
 */
public class DBRemoteControlDao extends AbstractDao<DBRemoteControl, Long> {

    public static final String TABLENAME = "remote_controls";

    /**
     * Properties of entity DBRemoteControl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, 0 to 2, which readEntity adds to the cursor
         * offset and bindValues raises by one to get the parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Descriptor = new Property(2, String.class, "descriptor", false, "DESCRIPTOR");
    }

    /**
     * Null when the one-argument constructor is used, in which case attachEntity passes null on to
     * entities.
     */
    private DaoSession daoSession;

    public DBRemoteControlDao(DaoConfig config) {
        super(config);
    }

    public DBRemoteControlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"remote_controls\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"DESCRIPTOR\" TEXT );"); // 2: descriptor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"remote_controls\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBRemoteControl entity) {
        // Clearing turns every parameter back to NULL, so a null name or descriptor is stored as
        // NULL rather than as the previous entity's value left in the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and since _id is INTEGER PRIMARY KEY, SQLite then
            // assigns the key on insert.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String descriptor = entity.getDescriptor();
        if (descriptor != null) {
            stmt.bindString(3, descriptor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBRemoteControl entity) {
        // Binds in the same order as the other overload; the base class uses whichever one matches
        // its statement type, so both must bind alike.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String descriptor = entity.getDescriptor();
        if (descriptor != null) {
            stmt.bindString(3, descriptor);
        }
    }

    @Override
    protected final void attachEntity(DBRemoteControl entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBRemoteControl readEntity(Cursor cursor, int offset) {
        DBRemoteControl entity = new DBRemoteControl( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // descriptor
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBRemoteControl entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescriptor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(DBRemoteControl entity, long rowId) {
        // _id aliases SQLite's rowid, so the insert's rowId is the key: a row numbered 5 leaves
        // the entity's id at 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBRemoteControl entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBRemoteControl entity) {
        // Needs a non-null entity, unlike getKey; a null id means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
