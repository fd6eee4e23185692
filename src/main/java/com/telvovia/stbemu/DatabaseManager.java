/*
 * Single access point to the app's greenDAO SQLite database. The one instance gets its Context
 * injected, opens the database through DatabaseUpgradeHelper, and builds a DaoMaster and
 * DaoSession from it. Nearly every query and write then goes through ensureSession, which reopens
 * the connection after clearSession or onPause has closed it. Readers catch failures, report them
 * to Crashlytics and return null, an empty list or an empty Optional instead of throwing; the
 * insert and save methods only print the failure. listAll and observeAll also post a
 * DatabaseErrorEvent on the EventBus when SQLite itself fails.
 */
package com.telvovia.stbemu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;

import com.annimon.stream.Optional;
import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.database.DBProfileDao;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.DBSettingsDao;
import com.telvovia.stbemu.database.DaoMaster;
import com.telvovia.stbemu.database.DaoSession;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.events.DatabaseErrorEvent;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.interfaces.DbTable;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.update.DatabaseUpgradeHelper;
import com.lannoren.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DatabaseManager implements DatabaseAccess {
    protected static final Logger LOG = Logger.getLogger(DatabaseManager.class);
    private static final String CLASS_NAME = DatabaseManager.class.getCanonicalName();

    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked first check also sees
     * a fully constructed manager.
     */
    private static volatile com.telvovia.stbemu.DatabaseManager instance;

    /**
     * Filled in by the inject call at the start of the constructor; DatabaseManagerInjector sets
     * it from a Context provider.
     */
    protected Context context;

    private DatabaseUpgradeHelper helper;
    private SQLiteDatabase database;
    private DaoMaster daoMaster;
    private DaoSession daoSession;


    // Lazily created singleton with double-checked locking
    public static com.telvovia.stbemu.DatabaseManager getInstance() {
        // Reading the volatile field once into a local keeps the common, already-created path to a
        // single volatile read with no locking.
        com.telvovia.stbemu.DatabaseManager result = instance;
        if (result == null) {
            synchronized (com.telvovia.stbemu.DatabaseManager.class) {
                // Checked again under the class lock because another thread may have created the
                // instance between the first check and taking the lock; without it two managers
                // could be built.
                result = instance;
                if (result == null) {
                    instance = result = new com.telvovia.stbemu.DatabaseManager();
                }
            }
        }
        return result;
    }

    private DatabaseManager() {
        // Injection must come first: the helper below and the I/O-error toast in initDatabase both
        // read context, which is null until this call returns.
        App.getAppComponent().inject(this);

        helper = new DatabaseUpgradeHelper(context, "stbemu.db", null);

        // If this throws, the assignment in getInstance never happens, so instance stays null and
        // the next getInstance call tries again.
        initDatabase();
    }

    /**
     * Only disk I/O errors are caught here; any other SQLiteException from getWritableDatabase
     * propagates to the caller.
     */
    private void initDatabase() throws SQLiteException {
        try {
            // When this throws, database, daoMaster and daoSession keep their previous values,
            // which are all null on the first open.
            database = helper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        } catch (SQLiteDiskIOException e) {
            // The database file could not be read or written; tell the user
            AppUtils.showToast(context.getString(R.string.db_open_io_exception_message));
        }
    }

    // Reopens the database if it has been closed
    private DaoSession ensureSession() {
        // After clearSession() has closed the connection, the next use reopens it here instead of
        // failing.
        // Never opened (a disk I/O error on the first open): the next use tries again.
        if (database == null) {
            initDatabase();
            // If the retry failed again, daoSession is still null, and the callers' chained calls
            // throw inside their try blocks, which turn that into a null or empty result.
            return daoSession;
        }
        if (!database.isOpen()) {
            // Replaces daoMaster and daoSession with new ones built on the reopened connection.
            initDatabase();
        }

        return daoSession;
    }

    @Override
    public void onPause() {
        // Releases the connection while the app is paused; the next data call reopens it through
        // ensureSession.
        clearSession();
    }

    @Override
    public void clearSession() {
        // Null when no open has succeeded yet, so there is nothing to close.
        if (database != null) {
            database.close();
        }
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Returns the field without going through ensureSession, so after clearSession it may be
        // closed, and it is null if no open has succeeded.
        return database;
    }

    @Override
    public DaoSession getDaoSession() {
        return ensureSession();
    }

    @Override
    public Database getDatabase() {
        // Reads through daoMaster without ensureSession, so it gives the connection daoMaster was
        // built on; daoMaster is null until an open succeeds.
        return daoMaster.getDatabase();
    }

    @Override
    public synchronized List<Profile> getAllProfiles() {
        List<Profile> list;

        try {
            list = ensureSession().getDBProfileDao().loadAll();
        } catch (Exception e) {
            list = new ArrayList<>();
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public synchronized List<Profile> getProfiles() {
        List<Profile> list = new ArrayList<>();

        try {
            list = ensureSession().getDBProfileDao().queryBuilder()
                    .orderAsc(DBProfileDao.Properties.SortOrder)
                    .list();
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public synchronized Profile findProfile(Long rowId) {
        Profile profile = null;

        try {
            profile = ensureSession().getDBProfileDao().load(rowId);
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return profile;
    }

    @Override
    public Profile findProfile(String name) {
        Profile profile = null;

        try {
            profile = ensureSession().getDBProfileDao().queryBuilder()
                    .where(DBProfileDao.Properties.Name.eq(name)).unique();
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return profile;
    }

    @Override
    public synchronized DBSettings getSettings() {
        DBSettings settings;

        try {
            DBSettingsDao settingsDao = ensureSession().getSettingsDao();

            // Counting first keeps get(0) from running on an empty list, where it would throw
            // IndexOutOfBoundsException.
            if (settingsDao.count() > 0) {
                settings = settingsDao.loadAll().get(0);
            } else {
                settings = null;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
            settings = null;
        }

        return settings;
    }

    @Override
    public synchronized <T extends DbTable> T load(Class<T> clazz, Long rowId) {
        T table;

        try {
            table = (T) ((AbstractDao) ensureSession().getDao(clazz)).load(rowId);
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
            table = null;
        }

        return table;
    }

    @Override
    public synchronized <T extends DbTable> List<T> loadAll(Class<T> clazz) {
        List<T> list = new ArrayList<>();

        try {
            list = (List<T>) ensureSession().getDao(clazz).loadAll();
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public <T extends DbTable> void update(T reddit) {
        if (reddit == null) LOG.error("Cannot update null record");
        else {
            try {
                // Concatenating the record calls its toString, which for BaseDbRecord subclasses
                // serialises the whole record to JSON.
                LOG.debug("Updating record " + reddit + " -> " + reddit.getId());

                ((AbstractDao) ensureSession()
                        .getDao(reddit.getClass()))
                        .update(reddit);
            } catch (Exception e) {
                Crashlytics.getInstance().core.logException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public <T extends DbTable> void deleteById(Class<T> clazz, Long rowId) {
        try {
            LOG.debug("Deleting record " + clazz.getName() + " -> " + rowId);

            ((AbstractDao) ensureSession()
                    .getDao(clazz))
                    .deleteByKey(rowId);
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Removes every row of the entity's table; failures are reported and swallowed like those of
     * the other writers.
     */
    public <T extends DbTable> void deleteAllRecords(Class<T> clazz) {
        try {
            LOG.debug("Deleting all records of class " + clazz.getName());
            ensureSession()
                    .getDao(clazz)
                    .deleteAll();
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }
    }

    // Updates every record of the list
    @Override
    public <T extends DbTable> void updateAll(List<T> list) {
        // An empty list does nothing, and this check also guards list.get(0) below.
        if (!list.isEmpty()) {
            try {
                // The DAO comes from the first element's class, so every element is expected to be
                // of that class.
                Class clazz = list.get(0).getClass();
                LOG.debug("Updating all records of class " + clazz.getName());

                AbstractDao dao = ensureSession().getDao(clazz);

                // updateInTx runs all the updates in one transaction, so a failure part way
                // through commits none of them.
                dao.updateInTx(list);
            } catch (Exception e) {
                Crashlytics.getInstance().core.logException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public <T extends DbTable> Long insertEntity(T entity) {
        if (entity != null) {
            try {
                ensureSession().update(entity);
                LOG.debug("Updated record  " + entity.toString() + " with id " + entity.getId());

                return entity.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    @Override
    public <T extends DbTable> Long insert(T entity) {
        if (entity != null) {
            try {
                Long rowId = ensureSession().insert(entity);
                LOG.debug("Inserted record  " + entity.toString() + " with id" + entity.getId());

                return rowId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public <T extends DbTable> Long insertOrUpdate(T entity) {
        if (entity != null) {
            try {
                Long rowId = ensureSession().insertOrReplace(entity);
                LOG.debug("Inserted record  " + entity.toString() + " with id" + entity.getId());

                return rowId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Called by BaseDbRecord.save. The DAO's save updates when the entity already has a key and
     * inserts otherwise. No null check is done, so a null entity fails at getClass inside the try
     * and is only printed.
     */
    public <T extends DbTable> void saveRecord(final T entity) {
        try {
            ((AbstractDao<T, ?>) ensureSession().getDao(entity.getClass())).save(entity);
            LOG.debug("Inserted record  " + entity.toString() + " with id" + entity.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T extends DbTable> void deleteAll(Class<T> clazz) {
        com.telvovia.stbemu.DatabaseManager.getInstance().deleteAllRecords(clazz);
    }

    @Override
    public <T extends DbTable> T queryOne(Class<T> clazz, WhereCondition cond, WhereCondition... condMore) {
        T table;

        try {
            table = (T) ensureSession().getDao(clazz).queryBuilder().where(cond, condMore).unique();
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
            table = null;
        }

        return table;
    }

    @Override
    public <T extends DbTable> List<T> queryList(Class<T> clazz, WhereCondition cond, WhereCondition... condMore) {
        List<T> list = new ArrayList<>();

        try {
            list = (List<T>) ensureSession().getDao(clazz).queryBuilder().where(cond, condMore).list();
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public <T extends DbTable> List<T> listAll(Class<T> clazz) {
        List<T> list = new ArrayList<>();

        try {
            list = (List<T>) ensureSession().getDao(clazz).queryBuilder().list();
        } catch (SQLiteException e) {
            Crashlytics.getInstance().core.logException(e);
            EventBus.getDefault().post(new DatabaseErrorEvent());
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public <T extends DbTable> Optional<QueryBuilder<T>> observeAll(Class<T> clazz) {
        try {
            return Optional.ofNullable((QueryBuilder<T>) ensureSession().getDao(clazz).queryBuilder());
        } catch (SQLiteException e) {
            Crashlytics.getInstance().core.logException(e);
            EventBus.getDefault().post(new DatabaseErrorEvent());
        } catch (Exception e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return Optional.empty();
    }
}
