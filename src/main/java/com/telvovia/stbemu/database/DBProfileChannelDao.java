/*
 * Maps DBProfileChannel rows of profile_channels, each tying a channel number, media player name
 * and type to a profile by PROFILE_ID. PROFILE_ID is the only required column: the entity holds it
 * as a primitive long, bindValues binds it every time, and readEntity reads it without a null
 * check. _queryProfile_Channels lists a profile's channels with one query that is built lazily and
 * shared, then copied per thread for each call.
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
 * DAO for table "profile_channels", in the form greenDAO 3 generates.
 */
public class DBProfileChannelDao extends AbstractDao<DBProfileChannel, Long> {

    public static final String TABLENAME = "profile_channels";

    /**
     * Properties of entity DBProfileChannel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChannelNum = new Property(1, Integer.class, "channel_num", false, "CHANNEL_NUM");
        public final static Property MediaPlayer = new Property(2, String.class, "media_player", false, "MEDIA_PLAYER");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        /**
         * long.class rather than Long.class, matching the NOT NULL column; the other four
         * properties are boxed and may be null.
         */
        public final static Property ProfileId = new Property(4, long.class, "profileId", false, "PROFILE_ID");
    }

    private DaoSession daoSession;

    /**
     * Built on first use by _queryProfile_Channels and reused afterwards; its creation is guarded
     * by the DAO's own monitor.
     */
    private Query<DBProfileChannel> profile_ChannelsQuery;

    public DBProfileChannelDao(DaoConfig config) {
        super(config);
    }

    public DBProfileChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL on PROFILE_ID cannot fail through this DAO, since bindValues binds the
        // primitive every time; a profile id of 0 is stored as 0.
        db.execSQL("CREATE TABLE " + constraint + "\"profile_channels\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHANNEL_NUM\" INTEGER ," + // 1: channel_num
                "\"MEDIA_PLAYER\" TEXT ," + // 2: media_player
                "\"TYPE\" INTEGER ," + // 3: type
                "\"PROFILE_ID\" INTEGER NOT NULL );"); // 4: profileId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"profile_channels\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DBProfileChannel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer channelNum = entity.getChannelNum();
        if (channelNum != null) {
            // Integer values are widened to long for binding and narrowed back with getInt on
            // read, which returns the same value, e.g. channel 105 stays 105.
            stmt.bindLong(2, channelNum);
        }

        String mediaPlayer = entity.getMediaPlayer();
        if (mediaPlayer != null) {
            stmt.bindString(3, mediaPlayer);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
        // No null check is possible or needed: getProfileId returns a primitive, so parameter 5 is
        // set on every insert and update.
        stmt.bindLong(5, entity.getProfileId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DBProfileChannel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer channelNum = entity.getChannelNum();
        if (channelNum != null) {
            stmt.bindLong(2, channelNum);
        }

        String mediaPlayer = entity.getMediaPlayer();
        if (mediaPlayer != null) {
            stmt.bindString(3, mediaPlayer);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
        // Mirrors the other overload; both must bind the same five positions in the same order.
        stmt.bindLong(5, entity.getProfileId());
    }

    @Override
    protected final void attachEntity(DBProfileChannel entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBProfileChannel readEntity(Cursor cursor, int offset) {
        // Position offset + 4 is read without isNull, relying on the NOT NULL column; the other
        // four values go through the usual null check.
        DBProfileChannel entity = new DBProfileChannel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // channel_num
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // media_player
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4) // profileId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBProfileChannel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelNum(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMediaPlayer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setProfileId(cursor.getLong(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(DBProfileChannel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBProfileChannel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBProfileChannel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "channels" to-many relationship of Profile. */
    public List<DBProfileChannel> _queryProfile_Channels(long profileId) {
        // The lock covers only the lazy build, so two threads cannot both build and assign the
        // cached query; running it happens outside the lock.
        synchronized (this) {
            if (profile_ChannelsQuery == null) {
                QueryBuilder<DBProfileChannel> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 as a placeholder; each call fills it with
                // setParameter before listing.
                queryBuilder.where(Properties.ProfileId.eq(null));
                profile_ChannelsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's copy of the query, so setting the parameter does
        // not disturb another thread using the same cached query.
        Query<DBProfileChannel> query = profile_ChannelsQuery.forCurrentThread();
        query.setParameter(0, profileId);
        // Returns every row whose PROFILE_ID equals the given id, as a list that is empty when the
        // profile has no channels.
        return query.list();
    }

}
