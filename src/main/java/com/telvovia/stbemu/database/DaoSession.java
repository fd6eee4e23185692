/*
 * Builds one greenDAO session over a database, holding a DAO for each of nine entity types. The
 * constructor copies each DAO's config out of a shared map, sets its identity scope, creates the
 * DAO against this session and registers it under its entity class. Entities such as UpdateInfo,
 * UpdateNewsItem and UpdateSettings receive this session through setDaoSession and reach their own
 * and related DAOs through the getters here; UpdateInfo.getNews, for example, goes through
 * getUpdateNewsDao.
 */
package com.telvovia.stbemu.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig updateNewsConfig;
    private final DaoConfig portalDataConfig;
    private final DaoConfig rcKeyConfig;
    private final DaoConfig profileConfig;
    private final DaoConfig updateConfig;
    private final DaoConfig updateSettingsConfig;
    private final DaoConfig remoteControlConfig;
    private final DaoConfig profileChannelConfig;
    private final DaoConfig settingsConfig;

    private final DBUpdateNewsDao updateNewsDao;
    private final DBPortalDataDao portalDataDao;
    private final DBRcKeyDao rcKeyDao;
    private final DBProfileDao profileDao;
    private final DBUpdateDao updateDao;
    private final DBUpdateSettingsDao updateSettingsDao;
    private final DBRemoteControlDao remoteControlDao;
    private final DBProfileChannelDao profileChannelDao;
    private final DBSettingsDao settingsDao;

    /**
     * The map must hold a config for each of the nine DAO classes, because a missing entry makes
     * get return null and the clone call throws NullPointerException. identityScopeType is applied
     * to every cloned config, so it decides for the whole session whether loaded entities are
     * cached by key.
     */
    public DaoSession(Database db, IdentityScopeType identityScopeType,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // initIdentityScope runs on the clone, so the scope is set on this session's copy and the
        // config in the map stays unchanged for other sessions built from it.
        updateNewsConfig = daoConfigMap.get(DBUpdateNewsDao.class).clone();
        updateNewsConfig.initIdentityScope(identityScopeType);

        portalDataConfig = daoConfigMap.get(DBPortalDataDao.class).clone();
        portalDataConfig.initIdentityScope(identityScopeType);

        rcKeyConfig = daoConfigMap.get(DBRcKeyDao.class).clone();
        rcKeyConfig.initIdentityScope(identityScopeType);

        profileConfig = daoConfigMap.get(DBProfileDao.class).clone();
        profileConfig.initIdentityScope(identityScopeType);

        updateConfig = daoConfigMap.get(DBUpdateDao.class).clone();
        updateConfig.initIdentityScope(identityScopeType);

        updateSettingsConfig = daoConfigMap.get(DBUpdateSettingsDao.class).clone();
        updateSettingsConfig.initIdentityScope(identityScopeType);

        remoteControlConfig = daoConfigMap.get(DBRemoteControlDao.class).clone();
        remoteControlConfig.initIdentityScope(identityScopeType);

        profileChannelConfig = daoConfigMap.get(DBProfileChannelDao.class).clone();
        profileChannelConfig.initIdentityScope(identityScopeType);

        settingsConfig = daoConfigMap.get(DBSettingsDao.class).clone();
        settingsConfig.initIdentityScope(identityScopeType);

        // The DAOs are created only after all configs have their identity scope, and each one gets
        // this session so the entities it loads can be attached to it.
        updateNewsDao = new DBUpdateNewsDao(updateNewsConfig, this);
        portalDataDao = new DBPortalDataDao(portalDataConfig, this);
        rcKeyDao = new DBRcKeyDao(rcKeyConfig, this);
        profileDao = new DBProfileDao(profileConfig, this);
        updateDao = new DBUpdateDao(updateConfig, this);
        updateSettingsDao = new DBUpdateSettingsDao(updateSettingsConfig, this);
        remoteControlDao = new DBRemoteControlDao(remoteControlConfig, this);
        profileChannelDao = new DBProfileChannelDao(profileChannelConfig, this);
        settingsDao = new DBSettingsDao(settingsConfig, this);

        // Registering by entity class lets the inherited session methods that take an entity find
        // the matching DAO.
        registerDao(UpdateNewsItem.class, updateNewsDao);
        registerDao(PortalData.class, portalDataDao);
        registerDao(DBRcKey.class, rcKeyDao);
        registerDao(Profile.class, profileDao);
        registerDao(UpdateInfo.class, updateDao);
        registerDao(UpdateSettings.class, updateSettingsDao);
        registerDao(DBRemoteControl.class, remoteControlDao);
        registerDao(DBProfileChannel.class, profileChannelDao);
        registerDao(DBSettings.class, settingsDao);
    }
    
    /**
     * Each getter returns the single DAO built in the constructor, so all callers of one session
     * share the same instance.
     */
    public DBUpdateNewsDao getUpdateNewsDao() {
        return updateNewsDao;
    }

    public DBPortalDataDao getPortalDataDao() {
        return portalDataDao;
    }

    public DBRcKeyDao getRcKeyDao() {
        return rcKeyDao;
    }

    public DBProfileDao getDBProfileDao() {
        return profileDao;
    }

    public DBUpdateDao getUpdateDao() {
        return updateDao;
    }

    public DBUpdateSettingsDao getUpdateSettingsDao() {
        return updateSettingsDao;
    }

    public DBRemoteControlDao getRemoteControlDao() {
        return remoteControlDao;
    }

    public DBProfileChannelDao getProfileChannelDao() {
        return profileChannelDao;
    }

    public DBSettingsDao getSettingsDao() {
        return settingsDao;
    }

}
