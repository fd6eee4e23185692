/*
 * Builds the greenDAO entry point for a schema of nine tables. The static helpers create or drop
 * each table, and the constructors register each DAO class so that newSession can give the shared
 * config map to a DaoSession. OpenHelper creates the tables when Android opens a database that
 * does not exist yet. SCHEMA_VERSION feeds both the master and the helper.
 */
package com.telvovia.stbemu.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 16): knows all DAOs, in the form greenDAO 3 generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to OpenHelper's DatabaseOpenHelper too, so raising it makes an older database file
     * run the subclass's upgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 16;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE, so with ifNotExists false any table that already
        // exists makes its statement throw.
        DBSettingsDao.createTable(db, ifNotExists);
        DBProfileDao.createTable(db, ifNotExists);
        DBPortalDataDao.createTable(db, ifNotExists);
        DBRemoteControlDao.createTable(db, ifNotExists);
        DBRcKeyDao.createTable(db, ifNotExists);
        DBProfileChannelDao.createTable(db, ifNotExists);
        DBUpdateDao.createTable(db, ifNotExists);
        DBUpdateNewsDao.createTable(db, ifNotExists);
        DBUpdateSettingsDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws, so a database missing any
        // of these tables needs true.
        DBSettingsDao.dropTable(db, ifExists);
        DBProfileDao.dropTable(db, ifExists);
        DBPortalDataDao.dropTable(db, ifExists);
        DBRemoteControlDao.dropTable(db, ifExists);
        DBRcKeyDao.dropTable(db, ifExists);
        DBProfileChannelDao.dropTable(db, ifExists);
        DBUpdateDao.dropTable(db, ifExists);
        DBUpdateNewsDao.dropTable(db, ifExists);
        DBUpdateSettingsDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform handle in greenDAO's Database adapter and calls the other
        // constructor, so both constructors register the same DAOs.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession reads one config per DAO class from this map, so every DAO must be here.
        registerDaoClass(DBSettingsDao.class);
        registerDaoClass(DBProfileDao.class);
        registerDaoClass(DBPortalDataDao.class);
        registerDaoClass(DBRemoteControlDao.class);
        registerDaoClass(DBRcKeyDao.class);
        registerDaoClass(DBProfileChannelDao.class);
        registerDaoClass(DBUpdateDao.class);
        registerDaoClass(DBUpdateNewsDao.class);
        registerDaoClass(DBUpdateSettingsDao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one object per row key within the session, so loading the same row
        // twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Each call builds a new DaoSession over the same db and config map;
        // IdentityScopeType.None makes each load build a fresh object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; the
     * subclass decides what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a newly created database file, so false is enough: no table can exist
            // yet.
            createAllTables(db, false);
        }
    }
}
