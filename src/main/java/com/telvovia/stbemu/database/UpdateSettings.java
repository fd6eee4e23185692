/*
 * Holds the update-check and auto-install settings as one greenDAO entity with Gson-exposed
 * fields: two on/off flags, last and next check timestamps, a root flag, and install days and time
 * kept as strings. Like the other entities, it can be refreshed or deleted only after
 * setDaoSession attaches it to a session.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

public class UpdateSettings extends BaseDbRecord {

    private Long id;
    @Expose
    private Boolean auto_check_updates;
    @Expose
    private Long last_check_timestamp;
    @Expose
    private Long next_check_timestamp;
    @Expose
    private Boolean use_root;
    @Expose
    private Boolean auto_update_enabled;
    @Expose
    private String days_to_install;
    @Expose
    private String time_to_install;

    /** Used for active entity operations. */
    private transient DBUpdateSettingsDao myDao;

    private transient DaoSession daoSession;

    /**
     * Throws DaoException while myDao is null, which holds until setDaoSession receives a non-null
     * session.
     */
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

    /** Attaches this entity to the given session and its DAO. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, detaching the entity again.
        myDao = daoSession != null ? daoSession.getUpdateSettingsDao() : null;
    }

    public String getTimeToInstall() {
        return time_to_install;
    }

    public void setTimeToInstall(String time_to_install) {
        this.time_to_install = time_to_install;
    }

    public String getDaysToInstall() {
        return days_to_install;
    }

    public void setDaysToInstall(String days_to_install) {
        this.days_to_install = days_to_install;
    }

    /**
     * Treats a missing flag as off: null and FALSE both give false, and only TRUE gives true;
     * getAutoUpdateEnabled below returns the raw value, null included.
     */
    public boolean isAutoUpdateEnabled() {
        return Boolean.TRUE.equals(auto_update_enabled);
    }
    public Boolean getAutoUpdateEnabled() {
        return auto_update_enabled;
    }

    public void setAutoUpdateEnabled(Boolean auto_update_enabled) {
        this.auto_update_enabled = auto_update_enabled;
    }

    public Boolean getUseRoot() {
        return use_root;
    }

    public void setUseRoot(Boolean use_root) {
        this.use_root = use_root;
    }

    public Long getNextCheckTimestamp() {
        return next_check_timestamp;
    }

    public void setNextCheckTimestamp(Long next_check_timestamp) {
        this.next_check_timestamp = next_check_timestamp;
    }

    public Long getLastCheckTimestamp() {
        return last_check_timestamp;
    }

    public void setLastCheckTimestamp(Long last_check_timestamp) {
        this.last_check_timestamp = last_check_timestamp;
    }

    /**
     * Unlike the auto-update flag, this and the other Boolean getters have no null-safe form, so
     * callers that unbox them must handle null.
     */
    public Boolean getAutoCheckUpdates() {
        return auto_check_updates;
    }

    public void setAutoCheckUpdates(Boolean auto_check_updates) {
        this.auto_check_updates = auto_check_updates;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores each column as given with no checks, so any field may be null and the entity starts
     * detached.
     */
    public UpdateSettings(Long id, Boolean auto_check_updates, Long last_check_timestamp, Long next_check_timestamp, Boolean use_root, Boolean auto_update_enabled, String days_to_install, String time_to_install) {
        this.id = id;
        this.auto_check_updates = auto_check_updates;
        this.last_check_timestamp = last_check_timestamp;
        this.next_check_timestamp = next_check_timestamp;
        this.use_root = use_root;
        this.auto_update_enabled = auto_update_enabled;
        this.days_to_install = days_to_install;
        this.time_to_install = time_to_install;
    }

    public UpdateSettings() {
    }

}
