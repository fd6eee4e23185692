/*
 * Holds one greenDAO row for a remote-control key binding: an Integer key, an action string,
 * long-press and default flags and the owning remote control's id. setDaoSession caches the key
 * DAO so refresh and delete can act on the row, and both throw DaoException while no session is
 * attached. The @Expose fields are what Gson writes and reads; id and the transient session fields
 * stay out.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

public class DBRcKey extends BaseDbRecord {

    /**
     * Sets the fields directly with no session, so the row starts detached; remoteControlId is a
     * primitive long and cannot be null here, unlike the wrapper arguments.
     */
    public DBRcKey(Long id, Integer key,
                   String action,
                   Boolean is_long_press,
                   Boolean is_default,
                   long remoteControlId) {
        this.id = id;
        this.key = key;
        this.action = action;
        this.is_long_press = is_long_press;
        this.is_default = is_default;
        this.remoteControlId = remoteControlId;
    }

    /**
     * All wrapper fields start null and remoteControlId starts at 0.
     */
    public DBRcKey() {

    }
    private Long id;
    @Expose
    private Integer key;
    @Expose
    private String action;
    /**
     * is_long_press and is_default are Boolean objects, so getIsLongPress and getIsDefault can
     * return null, and unboxing that in a plain if throws NullPointerException.
     */
    @Expose
    private Boolean is_long_press;
    @Expose
    private Boolean is_default;
    @Expose
    private long remoteControlId;
    private DBRemoteControl dbRemoteControl;
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient DBRcKeyDao myDao;
    private transient Long dbRemoteControl__resolvedKey;
    /**
     * A null session also clears myDao, which detaches the row for refresh and delete.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRcKeyDao() : null;
    }
    public long getRemoteControlId() {
        return this.remoteControlId;
    }
    /**
     * Changes only this field in memory; a DBRemoteControl whose getDbKeys list was already cached
     * keeps that list as it was.
     */
    public void setRemoteControlId(long remoteControlId) {
        this.remoteControlId = remoteControlId;
    }
    public Boolean getIsDefault() {
        return this.is_default;
    }
    public void setIsDefault(Boolean is_default) {
        this.is_default = is_default;
    }
    public Boolean getIsLongPress() {
        return this.is_long_press;
    }
    public void setIsLongPress(Boolean is_long_press) {
        this.is_long_press = is_long_press;
    }
    public String getAction() {
        return this.action;
    }
    public void setAction(String action) {
        this.action = action;
    }
    public Integer getKey() {
        return this.key;
    }
    public void setKey(Integer key) {
        this.key = key;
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
        // Throws before touching the database when setDaoSession last received null or was never
        // called.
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
        // Uses the same myDao check as refresh.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
