/*
 * Maps UpdateInfo objects to and from rows of the "updates" SQLite table through greenDAO's
 * AbstractDao hooks. createTable and dropTable manage the schema. The two bindValues overloads
 * write an entity's nine fields into statement parameters 1 to 9 in column order, and the
 * readEntity methods read them back from a cursor. On insert, updateKeyAfterInsert copies the row
 * id SQLite assigned into the entity, and getKey and hasKey report whether an entity already has a
 * stored key. The column order in createTable, the Property ordinals, the bind indexes (ordinal
 * plus one) and the cursor offsets must all stay in step.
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
 * DAO for table "updates", in the form greenDAO 3 generates.
 */
public class DBUpdateDao extends AbstractDao<UpdateInfo, Long> {

    public static final String TABLENAME = "updates";

    /**
     * Properties of entity UpdateInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. It equals the cursor offset used
         * in readEntity and is one less than the bind index, so Id at position 0 binds as
         * parameter 1 and CreatedAt at 8 binds as parameter 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VersionId = new Property(1, Integer.class, "version_id", false, "VERSION_ID");
        public final static Property VersionName = new Property(2, String.class, "version_name", false, "VERSION_NAME");
        public final static Property Hash = new Property(3, String.class, "hash", false, "HASH");
        public final static Property UpdateSize = new Property(4, Integer.class, "update_size", false, "UPDATE_SIZE");
        public final static Property Flavor = new Property(5, String.class, "flavor", false, "FLAVOR");
        public final static Property Platforms = new Property(6, String.class, "platforms", false, "PLATFORMS");
        public final static Property IsIgnored = new Property(7, Boolean.class, "is_ignored", false, "IS_IGNORED");
        public final static Property CreatedAt = new Property(8, Long.class, "created_at", false, "CREATED_AT");
    }

    /**
     * Set only by the two-argument constructor. After the one-argument constructor it stays null,
     * and attachEntity passes that null on to each entity.
     */
    private DaoSession daoSession;

    public DBUpdateDao(DaoConfig config) {
        super(config);
    }

    public DBUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing table as it is instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"updates\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VERSION_ID\" INTEGER ," + // 1: version_id
                "\"VERSION_NAME\" TEXT ," + // 2: version_name
                "\"HASH\" TEXT ," + // 3: hash
                "\"UPDATE_SIZE\" INTEGER ," + // 4: update_size
                "\"FLAVOR\" TEXT ," + // 5: flavor
                "\"PLATFORMS\" TEXT ," + // 6: platforms
                "\"IS_IGNORED\" INTEGER ," + // 7: is_ignored
                "\"CREATED_AT\" INTEGER );"); // 8: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"updates\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateInfo entity) {
        // The statement is reused, so clearing first is needed. A field that is null now is
        // skipped below and must end up as NULL, not as the value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL). On insert SQLite then picks the _id itself,
        // because the column is INTEGER PRIMARY KEY, and updateKeyAfterInsert stores the chosen
        // value in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindLong(2, versionId);
        }

        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }

        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(4, hash);
        }

        Integer updateSize = entity.getUpdateSize();
        if (updateSize != null) {
            stmt.bindLong(5, updateSize);
        }

        String flavor = entity.getFlavor();
        if (flavor != null) {
            stmt.bindString(6, flavor);
        }

        String platforms = entity.getPlatforms();
        if (platforms != null) {
            stmt.bindString(7, platforms);
        }

        Boolean isIgnored = entity.getIsIgnored();
        if (isIgnored != null) {
            // Booleans are stored as integers: true binds 1, false binds 0, and null leaves the
            // column NULL.
            stmt.bindLong(8, isIgnored ? 1L: 0L);
        }

        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(9, createdAt);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but for a raw Android SQLiteStatement.
     * Any change to one overload has to be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer versionId = entity.getVersionId();
        if (versionId != null) {
            stmt.bindLong(2, versionId);
        }

        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(3, versionName);
        }

        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(4, hash);
        }

        Integer updateSize = entity.getUpdateSize();
        if (updateSize != null) {
            stmt.bindLong(5, updateSize);
        }

        String flavor = entity.getFlavor();
        if (flavor != null) {
            stmt.bindString(6, flavor);
        }

        String platforms = entity.getPlatforms();
        if (platforms != null) {
            stmt.bindString(7, platforms);
        }

        Boolean isIgnored = entity.getIsIgnored();
        if (isIgnored != null) {
            stmt.bindLong(8, isIgnored ? 1L: 0L);
        }

        Long createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(9, createdAt);
        }
    }

    @Override
    protected final void attachEntity(UpdateInfo entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, then hands the entity this DAO's
        // session.
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the start of this entity's columns; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UpdateInfo readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the row, so rows with other columns
        // in front can also be read: with offset 0 the id is column 0, with offset 9 it is column
        // 9. Each column is checked with isNull first, so SQL NULL becomes Java null rather than 0
        // or false. is_ignored is read as getShort != 0, so any nonzero stored value, such as 2,
        // reads as true.
        UpdateInfo entity = new UpdateInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // version_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hash
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // update_size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // flavor
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // platforms
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // is_ignored
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // created_at
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UpdateInfo entity, int offset) {
        // Overwrites every field of an existing entity, including with nulls, using the same
        // offsets and conversions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersionId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setVersionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHash(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateSize(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFlavor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlatforms(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsIgnored(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setCreatedAt(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(UpdateInfo entity, long rowId) {
        // rowId is the id SQLite reported for the new row. Writing it back keeps the object's id
        // equal to the stored _id, so later updates and deletes by key find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UpdateInfo entity) {
        // A null entity gives a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpdateInfo entity) {
        // An entity whose id is null counts as not yet stored. Unlike getKey, this reads the
        // entity directly, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that UpdateInfo objects may be updated in place.
        return true;
    }

}
