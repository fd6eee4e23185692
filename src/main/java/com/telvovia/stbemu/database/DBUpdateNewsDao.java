/*
 * Maps UpdateNewsItem objects to and from the "update_news" table, where each row holds a lang and
 * a text linked through UPDATE_ID to an UpdateInfo's id. The bind and cursor-reading hooks follow
 * createTable's column order, and the base AbstractDao calls them on insert, load and update.
 * UPDATE_ID is NOT NULL and held as a primitive long, so unlike the other columns it is bound and
 * read without a null check. _queryUpdateInfo_DbNews returns the items for one UpdateInfo id; it
 * builds its query once and reuses it on later calls.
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
 * DAO for table "update_news", in the form greenDAO 3 generates.
 */
public class DBUpdateNewsDao extends AbstractDao<UpdateNewsItem, Long> {

    public static final String TABLENAME = "update_news";

    /**
     * Properties of entity UpdateNewsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lang = new Property(1, String.class, "lang", false, "LANG");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * long.class makes this a primitive property that cannot hold null, which matches the NOT
         * NULL column.
         */
        public final static Property UpdateId = new Property(3, long.class, "updateId", false, "UPDATE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on the first call to _queryUpdateInfo_DbNews and kept for the life of the DAO. Access
     * is guarded by the lock on this.
     */
    private Query<UpdateNewsItem> updateInfo_DbNewsQuery;

    public DBUpdateNewsDao(DaoConfig config) {
        super(config);
    }

    public DBUpdateNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"update_news\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LANG\" TEXT ," + // 1: lang
                "\"TEXT\" TEXT ," + // 2: text
                "\"UPDATE_ID\" INTEGER NOT NULL );"); // 3: updateId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"update_news\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpdateNewsItem entity) {
        // Clears values left from the previous entity, so that a null lang or text below becomes
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(2, lang);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        // getUpdateId returns a primitive, so parameter 4 always receives a value and the NOT NULL
        // constraint is met.
        stmt.bindLong(4, entity.getUpdateId());
    }

    /**
     * Binds exactly as the DatabaseStatement overload does; keep the two overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpdateNewsItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String lang = entity.getLang();
        if (lang != null) {
            stmt.bindString(2, lang);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
        stmt.bindLong(4, entity.getUpdateId());
    }

    @Override
    protected final void attachEntity(UpdateNewsItem entity) {
        super.attachEntity(entity);
        // Gives the attached item this DAO's session, which is null if the one-argument
        // constructor was used.
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UpdateNewsItem readEntity(Cursor cursor, int offset) {
        // updateId is read with a plain getLong because its column is declared NOT NULL.
        UpdateNewsItem entity = new UpdateNewsItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // lang
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.getLong(offset + 3) // updateId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UpdateNewsItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLang(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // As in the constructor form, the NOT NULL updateId column skips the isNull check.
        entity.setUpdateId(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(UpdateNewsItem entity, long rowId) {
        // Copies the SQLite-assigned row id into the item so that its key matches the stored _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UpdateNewsItem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpdateNewsItem entity) {
        // A null id means the item has not been inserted yet. The argument itself must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "dbNews" to-many relationship of UpdateInfo. */
    public List<UpdateNewsItem> _queryUpdateInfo_DbNews(long updateId) {
        // The lock ensures that two threads making the first call at the same time build only one
        // query. Later callers find it non-null and skip the build.
        synchronized (this) {
            if (updateInfo_DbNewsQuery == null) {
                QueryBuilder<UpdateNewsItem> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; its value is filled in on each call below.
                queryBuilder.where(Properties.UpdateId.eq(null));
                updateInfo_DbNewsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting the parameter
        // here does not change a query that another thread is running.
        Query<UpdateNewsItem> query = updateInfo_DbNewsQuery.forCurrentThread();
        // For example, updateId 7 returns every row whose UPDATE_ID is 7, or an empty list when
        // there is none.
        query.setParameter(0, updateId);
        return query.list();
    }

}
