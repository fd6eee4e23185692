/*
 * Holds one greenDAO row that ties a profileId to an Integer channel_num, a media_player string
 * and an Integer type, with the four @Expose fields also read and written by Gson. setDaoSession
 * attaches the row by caching its DAO, and refresh and delete go through that DAO, so both work
 * only after a non-null session was set. setProfile keeps the profile object, profileId and
 * profile__resolvedKey in step under the object's lock, while the plain setProfileId changes the
 * id alone.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

public class DBProfileChannel extends BaseDbRecord {

    /**
     * Fills the column fields only and attaches no session, so refresh and delete throw
     * DaoException until setDaoSession is given a session.
     */
    public DBProfileChannel(Long id, Integer channel_num,
                            String media_player,
                            Integer type, long profileId) {
        this.id = id;
        this.channel_num = channel_num;
        this.media_player = media_player;
        this.type = type;
        this.profileId = profileId;
    }

    /**
     * Leaves every wrapper field null and profileId at 0.
     */
    public DBProfileChannel() {

    }
    private Long id;
    @Expose
    private long profileId;
    @Expose
    private Integer type;
    @Expose
    private String media_player;
    @Expose
    private Integer channel_num;
    private Profile profile;
    /**
     * transient keeps the session and DAO out of Java serialization and default Gson output, so a
     * copy rebuilt from JSON starts detached.
     */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient DBProfileChannelDao myDao;
    /**
     * Records the profileId value the cached profile was set for; setProfile writes both together.
     */
    private transient Long profile__resolvedKey;
    /**
     * Rejects null before taking the lock, so a failed call leaves profile and profileId
     * unchanged; for a profile whose id is 7, profileId and profile__resolvedKey both become 7.
     */
    public void setProfile(Profile profile) {
        if (profile == null) {
            throw new DaoException(
                    "To-one property 'profileId' has not-null constraint; cannot set to-one to null");
        }
        // The lock makes the three assignments one step for any code that also synchronizes on
        // this entity.
        synchronized (this) {
            this.profile = profile;
            profileId = profile.getId();
            profile__resolvedKey = profileId;
        }
    }
    /**
     * Passing null detaches the row: myDao becomes null and refresh and delete then throw
     * DaoException.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProfileChannelDao() : null;
    }
    public long getProfileId() {
        return this.profileId;
    }
    /**
     * Changes only the id column; after setProfileId(9) a profile set earlier for id 7 still sits
     * in the profile field and profile__resolvedKey stays 7.
     */
    public void setProfileId(long profileId) {
        this.profileId = profileId;
    }
    public Integer getType() {
        return this.type;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    public String getMediaPlayer() {
        return this.media_player;
    }
    public void setMediaPlayer(String media_player) {
        this.media_player = media_player;
    }
    public Integer getChannelNum() {
        return this.channel_num;
    }
    public void setChannelNum(Integer channel_num) {
        this.channel_num = channel_num;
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
        // Attached means the last setDaoSession call received a non-null session; otherwise this
        // throws before any database access.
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
