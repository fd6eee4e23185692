/*
 * Holds one update record stored through greenDAO, with Gson-exposed version, hash, size, flavor,
 * platform, ignore flag and creation-time fields. Once setDaoSession attaches it, refresh and
 * delete go through the update DAO, and getNews loads the related news items through the news DAO
 * by this record's id and then caches the list in the entity.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class UpdateInfo extends BaseDbRecord {

    private Long id;
    @Expose
    private Integer version_id;
    @Expose
    private String version_name;
    @Expose
    private String hash;
    @Expose
    private Integer update_size;
    @Expose
    private String flavor;
    @Expose
    private String platforms;
    @Expose
    private Boolean is_ignored;
    @Expose
    private Long created_at;

    /** Used for active entity operations. */
    private transient DBUpdateDao myDao;

    /**
     * Both daoSession and myDao are transient, so neither is serialized with the entity; they stay
     * null until setDaoSession is called.
     */
    private transient DaoSession daoSession;

    /**
     * Throws DaoException while the entity is detached, that is, before setDaoSession has been
     * given a non-null session or after it was given null.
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

    /** Loads the news entries of this update on first access. */
    public List<UpdateNewsItem> getNews() {
        if (dbNews == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DBUpdateNewsDao targetDao = daoSession.getUpdateNewsDao();
            List<UpdateNewsItem> dbNewsNew = targetDao._queryUpdateInfo_DbNews(id);
            // The query runs outside the lock, so two threads can both load the list; the recheck
            // keeps only the first one stored, and every later call returns that same list even if
            // the table has changed since.
            synchronized (this) {
                if(dbNews == null) {
                    dbNews = dbNewsNew;
                }
            }
        }
        return dbNews;
    }

    /**
     * A list already present here is returned by getNews as is, with no query and no session
     * needed.
     */
    @Expose
    private List<UpdateNewsItem> dbNews;

    /** Attaches this entity to the given session and its DAO. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which refresh, delete and a getNews call with no
        // cached list throw DaoException.
        myDao = daoSession != null ? daoSession.getUpdateDao() : null;
    }

    public Long getCreatedAt() {
        return created_at;
    }

    public void setCreatedAt(Long created_at) {
        this.created_at = created_at;
    }

    public Boolean getIsIgnored() {
        return is_ignored;
    }

    public void setIsIgnored(Boolean is_ignored) {
        this.is_ignored = is_ignored;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public Integer getUpdateSize() {
        return update_size;
    }

    public void setUpdateSize(Integer update_size) {
        this.update_size = update_size;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getVersionName() {
        return version_name;
    }

    public void setVersionName(String version_name) {
        this.version_name = version_name;
    }

    public Integer getVersionId() {
        return version_id;
    }

    public void setVersionId(Integer version_id) {
        this.version_id = version_id;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    /**
     * Sets every column but leaves the entity detached, so setDaoSession must still be called
     * before refresh, delete or loading news.
     */
    public UpdateInfo(Long id, Integer version_id, String version_name, String hash, Integer update_size, String flavor, String platforms, Boolean is_ignored, Long created_at) {
        this.id = id;
        this.version_id = version_id;
        this.version_name = version_name;
        this.hash = hash;
        this.update_size = update_size;
        this.flavor = flavor;
        this.platforms = platforms;
        this.is_ignored = is_ignored;
        this.created_at = created_at;
    }

    public UpdateInfo() {
    }

}
