package com.telvovia.stbemu.database;

import java.util.Map;

/**
 * Builds one DAO per entity from a shared config map and hands each entity class to a() with its
 * DAO.
 */
public class DaoSession extends org.greenrobot.a.c_2 {

    private final org.greenrobot.a.c.a_2 updateNewsConfig;
    private final org.greenrobot.a.c.a_2 portalDataConfig;
    private final org.greenrobot.a.c.a_2 rcKeyConfig;
    private final org.greenrobot.a.c.a_2 profileConfig;
    private final org.greenrobot.a.c.a_2 updateConfig;
    private final org.greenrobot.a.c.a_2 updateSettingsConfig;
    private final org.greenrobot.a.c.a_2 remoteControlConfig;
    private final org.greenrobot.a.c.a_2 profileChannelConfig;
    private final org.greenrobot.a.c.a_2 settingsConfig;

    private final DBUpdateNewsDao updateNewsDao;
    private final DBPortalDataDao portalDataDao;
    private final DBRcKeyDao rcKeyDao;
    private final DBProfileDao profileDao;
    private final DBUpdateDao updateDao;
    private final DBUpdateSettingsDao updateSettingsDao;
    private final DBRemoteControlDao remoteControlDao;
    private final DBProfileChannelDao profileChannelDao;
    private final DBSettingsDao settingsDao;

    public DaoSession(org.greenrobot.a.a.a_2 db, org.greenrobot.a.b.d_2 identityScopeType,
            Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, org.greenrobot.a.c.a_2> daoConfigMap) {
        super(db);

        // Every DAO class used here must be a key in daoConfigMap. A missing key makes get return
        // null, and the chained call throws NullPointerException.
        updateNewsConfig = daoConfigMap.get(DBUpdateNewsDao.class).a();
        // The same identityScopeType is applied to every config.
        updateNewsConfig.a(identityScopeType);

        portalDataConfig = daoConfigMap.get(DBPortalDataDao.class).a();
        portalDataConfig.a(identityScopeType);

        rcKeyConfig = daoConfigMap.get(DBRcKeyDao.class).a();
        rcKeyConfig.a(identityScopeType);

        profileConfig = daoConfigMap.get(DBProfileDao.class).a();
        profileConfig.a(identityScopeType);

        updateConfig = daoConfigMap.get(DBUpdateDao.class).a();
        updateConfig.a(identityScopeType);

        updateSettingsConfig = daoConfigMap.get(DBUpdateSettingsDao.class).a();
        updateSettingsConfig.a(identityScopeType);

        remoteControlConfig = daoConfigMap.get(DBRemoteControlDao.class).a();
        remoteControlConfig.a(identityScopeType);

        profileChannelConfig = daoConfigMap.get(DBProfileChannelDao.class).a();
        profileChannelConfig.a(identityScopeType);

        settingsConfig = daoConfigMap.get(DBSettingsDao.class).a();
        settingsConfig.a(identityScopeType);

        // All DAOs are built after every config is prepared, each with this session. That lets
        // entities reach sibling DAOs; UpdateInfo.getNews, for example, uses getUpdateNewsDao.
        updateNewsDao = new DBUpdateNewsDao(updateNewsConfig, this);
        portalDataDao = new DBPortalDataDao(portalDataConfig, this);
        rcKeyDao = new DBRcKeyDao(rcKeyConfig, this);
        profileDao = new DBProfileDao(profileConfig, this);
        updateDao = new DBUpdateDao(updateConfig, this);
        updateSettingsDao = new DBUpdateSettingsDao(updateSettingsConfig, this);
        remoteControlDao = new DBRemoteControlDao(remoteControlConfig, this);
        profileChannelDao = new DBProfileChannelDao(profileChannelConfig, this);
        settingsDao = new DBSettingsDao(settingsConfig, this);

        // Adding an entity needs a config entry, a DAO field, a getter and a line here.
        a(UpdateNewsItem.class, updateNewsDao);
        a(PortalData.class, portalDataDao);
        a(DBRcKey.class, rcKeyDao);
        a(Profile.class, profileDao);
        a(UpdateInfo.class, updateDao);
        a(UpdateSettings.class, updateSettingsDao);
        a(DBRemoteControl.class, remoteControlDao);
        a(DBProfileChannel.class, profileChannelDao);
        a(DBSettings.class, settingsDao);
    }
    
    /**
     * Fields are final, so each getter returns the same DAO for the session's lifetime.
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

    public DBProfileDao getProfileDao() {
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
