package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

/**
 * One value a portal page stored (table portal_data), kept per profile. A row is unique on
 * profile (portalId, column PROFILE_ID), namespace (TAG) and key (NAME): the namespace names the
 * store that owns the value (for example "stb_storage" for the page's localStorage).
 */
public class PortalData extends BaseDbRecord {

    private Long id;
    @Expose
    private Long portalId;
    @Expose
    private String namespace;
    @Expose
    private String key;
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
    public PortalData(Long id, Long portalId, String namespace, String key, String value) {
        this.id = id;
        this.portalId = portalId;
        this.namespace = namespace;
        this.key = key;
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
    public Long getPortalId() {
        return this.portalId;
    }
    public void setPortalId(Long portalId) {
        this.portalId = portalId;
    }
    public String getNamespace() {
        return this.namespace;
    }
    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
    public String getKey() {
        return this.key;
    }
    public void setKey(String key) {
        this.key = key;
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
