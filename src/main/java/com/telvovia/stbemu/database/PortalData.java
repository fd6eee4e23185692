package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

/**
 * One value a portal page stored (table portal_data), kept per profile. A row is unique on
 * profile, tag and name: the tag names the store that owns the value (for example
 * "stb_storage" for the page's localStorage) and the name is its key.
 */
public class PortalData extends BaseDbRecord {

    private Long id;
    @Expose
    private Long profileId;
    @Expose
    private String tag;
    @Expose
    private String name;
    @Expose
    private String value;
    /**
     * Transient, so Java serialization and Gson skip it and a deserialized instance starts
     * detached.
     */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient DBPortalDataDao myDao;

    /**
     * Arguments are stored one-to-one in the order listed, which is the column order of
     * DBPortalDataDao.
     */
    public PortalData(Long id, Long profileId, String tag, String name, String value) {
        this.id = id;
        this.profileId = profileId;
        this.tag = tag;
        this.name = name;
        this.value = value;
    }

    /**
     * All fields, id included, start as null.
     */
    public PortalData() {

    }
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which refresh, delete and update throw.
        myDao = daoSession != null ? daoSession.getPortalDataDao() : null;
    }
    @Override
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getProfileId() {
        return this.profileId;
    }
    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }
    public String getTag() {
        return this.tag;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getValue() {
        return this.value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    /**
     * Convenient call for the DAO's refresh.
     * Entity must be attached to an entity context.
     */
    @Override
    public void refresh() {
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
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /**
     * Convenient call for the DAO's update.
     * Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
