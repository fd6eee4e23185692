/*
 * Maps PortalData entities to rows of portal_data through greenDAO's AbstractDao: five nullable
 * columns keyed by a Long id, with a unique index over PROFILE_ID, TAG and NAME. The entity's
 * property names differ from the column names: portalId is stored in PROFILE_ID, namespace in TAG
 * and key in NAME. Writes go through bindValues, which uses 1-based parameter positions, and reads
 * go through readEntity, which uses cursor positions offset plus ordinal. The Properties ordinals,
 * the column list and both methods must therefore stay in the same order.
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
 * DAO for table "portal_data", in the form greenDAO 3 generates.
 * The unique index is the one the version 15 migration creates on an old database.
 */
public class DBPortalDataDao extends AbstractDao<PortalData, Long> {

    public static final String TABLENAME = "portal_data";

    /**
     * Properties of entity PortalData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the key column and position 0 in readEntity; each later ordinal n is
         * read at offset + n and bound at parameter n + 1, e.g. Value at 4 binds to parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PortalId = new Property(1, Long.class, "portalId", false, "PROFILE_ID");
        public final static Property Namespace = new Property(2, String.class, "namespace", false, "TAG");
        public final static Property Key = new Property(3, String.class, "key", false, "NAME");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * the entity.
     */
    private DaoSession daoSession;

    public DBPortalDataDao(DaoConfig config) {
        super(config);
    }

    public DBPortalDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the same prefix guards both the table and the index, so calling
        // createTable again on an existing database does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with a NULL id gets a
        // new row id. In the unique index SQLite treats NULLs as distinct, so two rows with the
        // same profile and name but a NULL TAG do not collide, while two identical non-null
        // triples do.
        db.execSQL("CREATE TABLE " + constraint + "\"portal_data\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PROFILE_ID\" INTEGER ," + // 1: profileId
                "\"TAG\" TEXT ," + // 2: tag
                "\"NAME\" TEXT ," + // 3: name
                "\"VALUE\" TEXT );"); // 4: value
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "profile_name_tag ON \"portal_data\"" +
                " (\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"portal_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PortalData entity) {
        // Statements are reused across entities and only non-null values are bound below, so
        // without this a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long profileId = entity.getPortalId();
        if (profileId != null) {
            stmt.bindLong(2, profileId);
        }

        String tag = entity.getNamespace();
        if (tag != null) {
            stmt.bindString(3, tag);
        }

        String name = entity.getKey();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform statement type; a column
     * change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PortalData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long profileId = entity.getPortalId();
        if (profileId != null) {
            stmt.bindLong(2, profileId);
        }

        String tag = entity.getNamespace();
        if (tag != null) {
            stmt.bindString(3, tag);
        }

        String name = entity.getKey();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
    }

    @Override
    protected final void attachEntity(PortalData entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PortalData readEntity(Cursor cursor, int offset) {
        // Rebuilds an entity from the row starting at offset; each column is null-checked before
        // reading, so a NULL TAG gives a null namespace.
        PortalData entity = new PortalData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // profileId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PortalData entity, int offset) {
        // Overwrites all five fields, the id included, so a reused entity takes on the identity of
        // the row being read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPortalId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNamespace(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(PortalData entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert, so the same object can later
        // be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PortalData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PortalData entity) {
        // Unlike getKey, this dereferences the entity, so it must not be given null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
