/*
 * Holds one greenDAO row for a remote control, with its name and descriptor, and lazily loads the
 * DBRcKey rows that refer to it. getDbKeys asks the session's key DAO for rows matching this id on
 * first use and then keeps that list, so a session must be attached through setDaoSession before
 * the first call. refresh and delete go through the cached remote-control DAO and throw
 * DaoException while detached.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

import java.util.List;

public class DBRemoteControl extends BaseDbRecord {

    private Long id;
    @Expose
    private String name;
    @Expose
    private String descriptor;
    /**
     * Gson reads this field rather than calling getDbKeys, so keys appear in its output only once
     * the list was loaded or deserialized.
     */
    @Expose
    private List<DBRcKey> dbKeys;
    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient DBRemoteControlDao myDao;

    /**
     * Leaves dbKeys null and the row detached, so the first getDbKeys call needs setDaoSession
     * first.
     */
    public DBRemoteControl(Long id, String name, String descriptor) {
        this.id = id;
        this.name = name;
        this.descriptor = descriptor;
    }

    public DBRemoteControl() {

    }
    /**
     * To-many relationship, resolved on first access.
     */
    public List<DBRcKey> getDbKeys() {
        // A list already present, whether loaded earlier or filled by Gson, is returned without a
        // query and without needing a session.
        if (dbKeys == null) {
            // Copying the field to a local makes the null check and the DAO lookup use the same
            // session even if setDaoSession runs meanwhile.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            final DBRcKeyDao targetDao = daoSession.getRcKeyDao();
            // The query runs outside the lock, so two threads making the first call together may
            // both query.
            final List<DBRcKey> dbKeysNew = targetDao.queryByRemoteControlId(id);
            synchronized (this) {
                // Re-checking under the lock keeps the first stored list: if thread A stores list
                // L1 and thread B then arrives with L2, B leaves L1 in place and both callers
                // return L1.
                if (dbKeys == null) {
                    dbKeys = dbKeysNew;
                }
            }
        }
        // Later changes to DBRcKey rows are not picked up here, since nothing in this class sets
        // dbKeys back to null.
        return dbKeys;
    }
    /**
     * Setting null detaches both paths: getDbKeys throws on a list not yet loaded, and refresh and
     * delete throw.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRemoteControlDao() : null;
    }
    public String getDescriptor() {
        return this.descriptor;
    }
    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Convenient call for the DAO's refresh.
     * Entity must be attached to an entity context.
     */
    @Override
    public void refresh() {
        // Checks myDao rather than daoSession; setDaoSession always sets the two together.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    /**
     * Convenient call for the DAO's delete.
     * Entity must be attached to an entity context.
     */
    @Override
    public void delete() {
        // This method removes only this row through the remote-control DAO and does not touch the
        // cached dbKeys list.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
