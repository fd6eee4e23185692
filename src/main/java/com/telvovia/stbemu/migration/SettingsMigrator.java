/*
 * Copies settings stored in Android SharedPreferences XML files into the database entity types:
 * one global DBSettings and one Profile per named preferences file. Each entity starts from
 * defaults. Every key is then read with the entity's current value as its fallback, so a missing
 * key leaves that default unchanged. Numbers stored as strings are parsed inside their own try
 * blocks, so a bad number skips only those fields. A NullPointerException during copying is sent
 * to Crashlytics and stops the remaining keys, and the partly filled entity is still returned.
 */
package com.telvovia.stbemu.migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.logging.Logger;

public class SettingsMigrator {

    /**
     * Not set by the constructor but written by member injection (MigratorInjector assigns it);
     * migrateProfileFromXml uses it to look a profile up by name.
     */
    protected DatabaseAccess database;
    public static final Logger log = Logger.getLogger(SettingsMigrator.class);
    /**
     * The bootstrap passed in. Only createNamedProfile is called on it here; the default global
     * settings come from AppBootstrap's static createDefaultConfig instead.
     */
    protected AppBootstrap settingsStore;

    public SettingsMigrator(AppBootstrap bootstrap) {
        this.settingsStore = bootstrap;
        // Injection runs at the end of construction, so database is available only once this line
        // has returned.
        App.getAppComponent().inject(this);
    }

    public DBSettings migrateGlobalSettings() {
        log.debug("Migrating settings from XML...");
        App context = App.getInstance();
        // Starting from defaults means every getter below returns a value that can serve as the
        // fallback when a key is absent.
        DBSettings settings = AppBootstrap.createDefaultConfig();

        try {
            // Global keys are read from the app's default preferences file, not from a named file
            // as profiles are.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // 10070000 is assumed as the previous version when none was stored
            settings.setAppPrevVersionCode(prefs.getInt("app_version_code", 10070000));
            // The current version code and the mod name are fixed constants written as they are,
            // not read from preferences.
            settings.setAppVersionCode(10080852);
            settings.setAppModVersion("examplemod");
            settings.setAppLanguage(prefs.getString("lang", settings.getAppLanguage()));
            settings.setHideNavigationBar(prefs.getBoolean("hide_navigation_bar", settings.getHideNavigationBar()));
            settings.setAlwaysShowOverlayButtons(prefs.getBoolean("always_show_overlay_buttons", settings.getAlwaysShowOverlayButtons()));
            settings.setScreenOrientation(prefs.getString("screen_orientation", settings.getScreenOrientation()));
            // The timeout is stored as a string. If the key is missing, the fallback is the
            // current timeout's text, which parses back to the same number. A value such as "abc"
            // throws NumberFormatException and the default timeout stays.
            try {
                settings.setControlsDisplayTimeout(Integer.parseInt(prefs.getString("controls_display_timeout",
                        settings.getControlsDisplayTimeout().toString())));
            } catch (NumberFormatException ignored){
            }
            settings.setSettingsPassword(prefs.getString("settings_password", settings.getSettingsPassword()));
            settings.setRcEnabled(prefs.getBoolean("rc_enabled", settings.getRcEnabled()));
            settings.setRcDeviceName(prefs.getString("rc_device_name", settings.getRcDeviceName()));
            settings.setRcPassword(prefs.getString("rc_password", settings.getRcPassword()));
            settings.setAutostartOnBoot(prefs.getBoolean("autostart_on_boot", settings.getAutostartOnBoot()));
            settings.setUpnpEnabled(prefs.getBoolean("upnp_enabled", settings.getUpnpEnabled()));
            settings.setPauseMediaInBackground(prefs.getBoolean("pause_media_in_background", settings.getPauseMediaInBackground()));
            // firstStart is read last, so any earlier NullPointerException leaves the default
            // first-start flag in place.
            settings.setFirstStart(prefs.getBoolean("firstStart", settings.getFirstStart()));
        } catch (NullPointerException e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        return settings;
    }

    /**
     * Passes no override name, so the name lookup is skipped and a fresh profile from
     * createNamedProfile(null) is filled from the file.
     */
    public Profile migrateProfile(String prefsName) {
        return migrateProfileFromXml(prefsName, null);
    }

    /**
     * With a non-empty overrideName, an existing profile of that name is reused and its fields are
     * overwritten. If the name is null or empty, or no profile matches, a new one is created
     * instead.
     */
    private Profile migrateProfileFromXml(String prefsName, String overrideName) {
        log.debug("migrateProfileFromXml: " + prefsName);
        Context mContext = App.getInstance();
        Profile profile = null;

        // The empty-name check avoids a database lookup that could not usefully match.
        if ((overrideName != null) && (!overrideName.isEmpty())) {
            profile = this.database.findProfile(overrideName);
        }

        if (profile == null) {
            profile = this.settingsStore.createNamedProfile(null);
        }

        // Mode 0 is Context.MODE_PRIVATE. If no file named prefsName exists, Android returns empty
        // preferences, so every key falls back to the profile's current value.
        SharedPreferences prefs = mContext.getSharedPreferences(prefsName, 0);

        try {
            try {
                // For example, a stored "4" sets the limit to 4, while "" or "x" throws
                // NumberFormatException and the limit keeps its earlier value.
                profile.setAjaxConnectionsLimit(Integer.parseInt(prefs.getString("ajax_connections_limit", profile.getAjaxConnectionsLimit().toString())));
            } catch (NumberFormatException ignored) {}
            profile.setAllowEmulatorUaDetection(prefs.getBoolean("allow_emulator_ua_detection", profile.getAllowEmulatorUaDetection()));
            profile.setCustomUserAgent(prefs.getString("custom_user_agent", profile.getCustomUserAgent()));
            profile.setDeviceId(prefs.getString("device_id", profile.getDeviceId()));
            profile.setDeviceIdSeed(prefs.getString("device_id_seed", profile.getDeviceIdSeed()));
            profile.setDisplayResolution(prefs.getString("display_resolution", profile.getDisplayResolution()));
            profile.setExternalPlayerSendBackKeyEvent(prefs.getBoolean("external_player_send_back_key_event", profile.getExternalPlayerSendBackKeyEvent()));
            profile.setExternalPlayerSendExitKeyEvent(prefs.getBoolean("external_player_send_exit_key_event", profile.getExternalPlayerSendExitKeyEvent()));
            profile.setExternalPlayerSendKeyEvent(prefs.getBoolean("external_player_send_key_event", profile.getExternalPlayerSendKeyEvent()));
            profile.setExternalPlayerSendOkKeyEvent(prefs.getBoolean("external_player_send_ok_key_event", profile.getExternalPlayerSendOkKeyEvent()));
            profile.setFirmwareJsApiVer(prefs.getString("firmware_js_api_ver", profile.getFirmwareJsApiVer()));
            profile.setFirmwarePlayerEngineVer(prefs.getString("firmware_player_engine_ver", profile.getFirmwarePlayerEngineVer()));
            profile.setFirmwareStbApiVer(prefs.getString("firmware_stb_api_ver", profile.getFirmwareStbApiVer()));
            profile.setEnableAjaxJellyBean16(prefs.getBoolean("enable_AJAX_jelly_bean_16", profile.getEnableAjaxJellyBean16()));
            profile.setFixBackgroundColor(prefs.getBoolean("fix_background_color", profile.getFixBackgroundColor()));
            profile.setFixLocalFileScheme(prefs.getBoolean("fix_local_file_scheme", profile.getFixLocalFileScheme()));
            profile.setFrontPanel(prefs.getBoolean("front_panel", profile.getFrontPanel()));
            try {
                // Same parse pattern as the ajax limit: a non-numeric string leaves the generic
                // limit unchanged without affecting the fields around it.
                profile.setGenericConnectionsLimit(Integer.parseInt(prefs.getString("generic_connections_limit", profile.getGenericConnectionsLimit().toString())));
            } catch (NumberFormatException ignored) {}
            profile.setHardwareVendor(prefs.getString("hardware_vendor", profile.getHardwareVendor()));
            profile.setHardwareVersion(prefs.getString("hardware_version", profile.getHardwareVersion()));
            profile.setImageDate(prefs.getString("image_date", profile.getImageDate()));
            profile.setImageDescription(prefs.getString("image_description", profile.getImageDescription()));
            profile.setImageVersion(prefs.getString("image_version", profile.getImageVersion()));
            profile.setInternalPortalUrl(prefs.getString("internal_portal_url", profile.getInternalPortalUrl()));
            profile.setIpAddress(prefs.getString("ip_address", profile.getIpAddress()));
            profile.setIsInternalPortal(prefs.getBoolean("is_internal_portal", profile.getIsInternalPortal()));
            // Both language indexes share one try. A bad lang_audiotracks value therefore also
            // skips lang_subtitles, even when lang_subtitles itself is valid.
            try {
                profile.setLangAudiotracks(Integer.parseInt(prefs.getString("lang_audiotracks", profile.getLangAudiotracks().toString())));
                profile.setLangSubtitles(Integer.parseInt(prefs.getString("lang_subtitles", profile.getLangSubtitles().toString())));
            } catch (NumberFormatException ignored) {}
            profile.setLanguage(prefs.getString("language", profile.getLanguage()));
            profile.setLimitMaxConnections(prefs.getBoolean("limit_max_connections", profile.getLimitMaxConnections()));
            profile.setMacAddress(prefs.getString("mac_address", profile.getMacAddress()));
            // The stored name replaces the name from the overrideName lookup or from
            // createNamedProfile, unless the key is absent.
            profile.setName(prefs.getString("name", profile.getName()));
            profile.setNtpServer(prefs.getString("ntp_server", profile.getNtpServer()));
            profile.setOverwriteStreamProtocol(prefs.getString("overwrite_stream_protocol", profile.getOverwriteStreamProtocol()));
            profile.setPlaylistCharset(prefs.getString("playlist_charset", profile.getPlaylistCharset()));
            profile.setPortalUrl(prefs.getString("portal_url", profile.getPortalUrl()));
            profile.setProxyHost(prefs.getString("proxy_host", profile.getProxyHost()));
            try {
                // For example, "3128" becomes port 3128, and a non-number leaves the earlier port.
                profile.setProxyPort(Integer.parseInt(prefs.getString("proxy_port", profile.getProxyPort().toString())));
            } catch (NumberFormatException ignored) {}
            profile.setSendDeviceId(prefs.getBoolean("send_device_id", profile.getSendDeviceId()));
            profile.setSerialNumber(prefs.getString("serial_number", profile.getSerialNumber()));
            profile.setStbModel(prefs.getString("stb_model", profile.getStbModel()));
            profile.setSubtitlesOn(prefs.getBoolean("subtitles_on", profile.getSubtitlesOn()));
            profile.setTsOn(prefs.getBoolean("ts_on", profile.getTsOn()));
            profile.setTsPath(prefs.getString("ts_path", profile.getTsPath()));
            profile.setTimezoneConf(prefs.getString("timezone_conf", profile.getTimezoneConf()));
            profile.setUdpxyEnabled(prefs.getBoolean("udpxy_enabled", profile.getUdpxyEnabled()));
            profile.setUdpxyUrl(prefs.getString("udpxy_url", profile.getUdpxyUrl()));
            profile.setUseAlternativeWebViewScaleMethod(prefs.getBoolean("use_alternative_web_view_scale_method", profile.getUseAlternativeWebViewScaleMethod()));
            profile.setUseCustomUserAgent(prefs.getBoolean("use_custom_user_agent", profile.getUseCustomUserAgent()));
            profile.setUseHttpProxy(prefs.getBoolean("use_http_proxy", profile.getUseHttpProxy()));
            profile.setUseMacBasedDeviceId(prefs.getBoolean("use_mac_based_device_id", profile.getUseMacBasedDeviceId()));
            profile.setUserAgent(prefs.getString("user_agent", profile.getUserAgent()));
            profile.setUuid(prefs.getString("uuid", profile.getUuid()));
            profile.setVideoResolution(prefs.getString("video_resolution", profile.getVideoResolution()));
            // The resume time is read directly as a long, not parsed from a string like the
            // integer fields above.
            profile.setVideoResumeTime(prefs.getLong("video_resume_time", profile.getVideoResumeTime()));
            profile.setWeatherPlace(prefs.getString("weather_place", profile.getWeatherPlace()));
            profile.setProxyWebProxyConnName(prefs.getString("proxy_web_proxy_conn_name", profile.getProxyWebProxyConnName()));
            profile.setProxyWebProxyEnabled(prefs.getBoolean("proxy_web_proxy_enabled", profile.getProxyWebProxyEnabled()));

        } catch (NullPointerException e) {
            Crashlytics.getInstance().core.logException(e);
            e.printStackTrace();
        }

        // This method makes no save or insert call on the profile, so the caller decides whether
        // to persist it.
        return profile;
    }
}
