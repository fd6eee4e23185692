/*
 * Holds one localized news text tied to an update through updateId, stored through greenDAO.
 * setDbUpdate links it to an UpdateInfo and keeps the cached object and its key in step, while
 * refresh and delete need a session set by setDaoSession.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

public class UpdateNewsItem extends BaseDbRecord {

    private Long id;
    @Expose
    private String lang;
    @Expose
    private String text;
    @Expose
    private long updateId;

    /** Used for active entity operations. */
    private transient DBUpdateNewsDao myDao;

    /**
     * dbUpdate caches the linked update and dbUpdate__resolvedKey records the key it was resolved
     * for; setDbUpdate sets both together under the lock.
     */
    private UpdateInfo dbUpdate;
    private transient Long dbUpdate__resolvedKey;

    private transient DaoSession daoSession;

    @Override
    public void refresh()  {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Sets the owning update and copies its id into updateId. */
    public void setDbUpdate(UpdateInfo dbUpdate) {
        // updateId is a primitive long, so a null update is refused; an update whose id is still
        // null also fails, since unboxing getId throws NullPointerException.
        if (dbUpdate == null) {
            throw new DaoException("To-one property 'updateId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.dbUpdate = dbUpdate;
            updateId = dbUpdate.getId();
            dbUpdate__resolvedKey = updateId;
        }
    }

    /** Attaches this entity to the given session and its DAO. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getUpdateNewsDao() : null;
    }

    public long getUpdateId() {
        return updateId;
    }

    /**
     * Changing updateId here leaves dbUpdate and its resolved key untouched, so the cached update
     * can then differ from updateId.
     */
    public void setUpdateId(long updateId) {
        this.updateId = updateId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UpdateNewsItem(Long id, String lang, String text, long updateId) {
        this.id = id;
        this.lang = lang;
        this.text = text;
        this.updateId = updateId;
    }

    public UpdateNewsItem() {
    }

}
