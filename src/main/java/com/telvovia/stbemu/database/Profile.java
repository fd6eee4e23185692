/*
 * Holds one row of the profiles table as a greenDAO active entity. The constructor or the setters
 * fill the fields, and setDaoSession attaches the object to a session. After that, refresh, delete
 * and update route through DBProfileDao, and each throws DaoException while the object is
 * detached. getChannels loads the profile's channels once through the session's
 * DBProfileChannelDao and keeps the list until resetChannels clears it. Gson writes the @Expose
 * fields when it is set to honour that annotation, while the id, the channel list and the session
 * references stay out. Most accessors read or write one field with no check, and a few have names
 * that differ from their field.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * One STB profile (table profiles): the portal, the emulated box and its player settings.
 * Every column is a nullable wrapper, so an unset value reads back as null. Field names are
 * the preference keys that SqlPreferences writes and SettingsMigrator reads.
 */
public class Profile extends BaseDbRecord {

    private Long id;
    @Expose
    private String name;
    @Expose
    private String portal_url;
    @Expose
    private Integer sort_order;
    @Expose
    private Integer ajax_connections_limit;
    @Expose
    private Boolean allow_emulator_ua_detection;
    @Expose
    private String custom_user_agent;
    @Expose
    private String device_id;
    @Expose
    private String device_id_seed;
    @Expose
    private String display_resolution;
    @Expose
    private Boolean external_player_send_back_key_event;
    @Expose
    private Boolean external_player_send_exit_key_event;
    @Expose
    private Boolean external_player_send_key_event;
    @Expose
    private Boolean external_player_send_ok_key_event;
    @Expose
    private String firmware_js_api_ver;
    @Expose
    private String firmware_player_engine_ver;
    @Expose
    private String firmware_stb_api_ver;
    @Expose
    private Boolean enable_ajax_jelly_bean_16;
    @Expose
    private Boolean fix_background_color;
    @Expose
    private Boolean fix_local_file_scheme;
    @Expose
    private Boolean front_panel;
    @Expose
    private Integer generic_connections_limit;
    @Expose
    private String hardware_vendor;
    @Expose
    private String hardware_version;
    @Expose
    private String image_date;
    @Expose
    private String image_description;
    @Expose
    private String image_version;
    @Expose
    private String internal_portal_url;
    @Expose
    private String ip_address;
    @Expose
    private Boolean is_internal_portal;
    @Expose
    private Integer lang_audiotracks;
    @Expose
    private Integer lang_subtitles;
    @Expose
    private String language;
    @Expose
    private Boolean limit_max_connections;
    @Expose
    private String mac_address;
    @Expose
    private String ntp_server;
    @Expose
    private String overwrite_stream_protocol;
    @Expose
    private String playlist_charset;
    @Expose
    private String proxy_host;
    @Expose
    private Integer proxy_port;
    @Expose
    private Boolean send_device_id;
    @Expose
    private String serial_number;
    @Expose
    private String stb_model;
    @Expose
    private Boolean subtitles_on;
    @Expose
    private Boolean ts_on;
    @Expose
    private String ts_path;
    @Expose
    private String timezone_conf;
    @Expose
    private Boolean udpxy_enabled;
    @Expose
    private String udpxy_url;
    @Expose
    private Boolean use_alternative_web_view_scale_method;
    @Expose
    private Boolean use_custom_user_agent;
    @Expose
    private Boolean use_http_proxy;
    @Expose
    private Boolean use_mac_based_device_id;
    @Expose
    private String user_agent;
    @Expose
    private String uuid;
    @Expose
    private String video_resolution;
    /**
     * Player position in milliseconds to resume from.
     */
    @Expose
    private Long video_resume_time;
    @Expose
    private String weather_place;
    @Expose
    private String proxy_web_proxy_conn_name;
    @Expose
    private Boolean proxy_web_proxy_enabled;
    @Expose
    private String json_prefs;
    @Expose
    private String tasks_data;
    @Expose
    private String home_dir;
    @Expose
    private Boolean has_load_delay;
    @Expose
    private Integer load_delay;
    @Expose
    private Boolean auto_player_disabled;
    @Expose
    private Boolean verbose_logging;
    @Expose
    private Integer log_level;
    @Expose
    private String about_version;
    @Expose
    private String mac_seed_net_interface;
    /**
     * Image URI of the profile; the Android TV recommendation card shows it.
     */
    @Expose
    private String screenshot;
    @Expose
    private Boolean use_extended_mag_api;
    @Expose
    private String firmware;
    /**
     * Id of the profile's player (a key of PlayerManager's registry).
     */
    @Expose
    private String media_player;
    @Expose
    private Boolean media_player_per_channel;
    @Expose
    private String channel_media_player;
    @Expose
    private Boolean show_player_name;
    @Expose
    private String device_id2;
    @Expose
    private String device_signature;
    @Expose
    private String device_custom_dev_id2;
    @Expose
    private Boolean use_alt_stalker_auth_dialog;
    /**
     * Names of the CSS patch files to inject, joined by ":".
     */
    @Expose
    private String apply_css_patches;
    /**
     * isDefault reads this field and setActive writes it. Only Boolean.TRUE counts as created by
     * the user; null and FALSE both count as default.
     */
    @Expose
    private Boolean created_by_user;
    /**
     * To-many relation to DBProfileChannel through its profileId. Stays null until getChannels
     * loads it. Transient, so the record's JSON does not follow each channel's profile back here.
     */
    private transient List<DBProfileChannel> channels;
    /**
     * Transient, so Java serialization and Gson skip it and a deserialized instance starts
     * detached.
     */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient DBProfileDao myDao;

    /**
     * Arguments are stored one-to-one in the order listed, which is the column order of
     * DBProfileDao.
     */
    public Profile(Long id, String name, String portal_url, Integer sort_order,
                   Integer ajax_connections_limit, Boolean allow_emulator_ua_detection,
                   String custom_user_agent, String device_id, String device_id_seed,
                   String display_resolution, Boolean external_player_send_back_key_event,
                   Boolean external_player_send_exit_key_event,
                   Boolean external_player_send_key_event,
                   Boolean external_player_send_ok_key_event, String firmware_js_api_ver,
                   String firmware_player_engine_ver, String firmware_stb_api_ver,
                   Boolean enable_ajax_jelly_bean_16, Boolean fix_background_color,
                   Boolean fix_local_file_scheme, Boolean front_panel,
                   Integer generic_connections_limit, String hardware_vendor,
                   String hardware_version, String image_date, String image_description,
                   String image_version, String internal_portal_url, String ip_address,
                   Boolean is_internal_portal, Integer lang_audiotracks, Integer lang_subtitles,
                   String language, Boolean limit_max_connections, String mac_address,
                   String ntp_server, String overwrite_stream_protocol, String playlist_charset,
                   String proxy_host, Integer proxy_port, Boolean send_device_id,
                   String serial_number, String stb_model, Boolean subtitles_on, Boolean ts_on,
                   String ts_path, String timezone_conf, Boolean udpxy_enabled, String udpxy_url,
                   Boolean use_alternative_web_view_scale_method, Boolean use_custom_user_agent,
                   Boolean use_http_proxy, Boolean use_mac_based_device_id, String user_agent,
                   String uuid, String video_resolution, Long video_resume_time,
                   String weather_place, String proxy_web_proxy_conn_name,
                   Boolean proxy_web_proxy_enabled, String json_prefs, String tasks_data,
                   String home_dir, Boolean has_load_delay, Integer load_delay,
                   Boolean auto_player_disabled, Boolean verbose_logging, Integer log_level,
                   String about_version, String mac_seed_net_interface, String screenshot,
                   Boolean use_extended_mag_api, String firmware, String media_player,
                   Boolean media_player_per_channel, String channel_media_player,
                   Boolean show_player_name, String device_id2, String device_signature,
                   String device_custom_dev_id2, Boolean use_alt_stalker_auth_dialog,
                   String apply_css_patches, Boolean created_by_user) {
        // Every argument is stored as given, nulls included, with no validation. Many neighbouring
        // parameters share a type (runs of String or Boolean), so swapping two of them in a call
        // still compiles and puts the values in the wrong columns.
        this.id = id;
        this.name = name;
        this.portal_url = portal_url;
        this.sort_order = sort_order;
        this.ajax_connections_limit = ajax_connections_limit;
        this.allow_emulator_ua_detection = allow_emulator_ua_detection;
        this.custom_user_agent = custom_user_agent;
        this.device_id = device_id;
        this.device_id_seed = device_id_seed;
        this.display_resolution = display_resolution;
        this.external_player_send_back_key_event = external_player_send_back_key_event;
        this.external_player_send_exit_key_event = external_player_send_exit_key_event;
        this.external_player_send_key_event = external_player_send_key_event;
        this.external_player_send_ok_key_event = external_player_send_ok_key_event;
        this.firmware_js_api_ver = firmware_js_api_ver;
        this.firmware_player_engine_ver = firmware_player_engine_ver;
        this.firmware_stb_api_ver = firmware_stb_api_ver;
        this.enable_ajax_jelly_bean_16 = enable_ajax_jelly_bean_16;
        this.fix_background_color = fix_background_color;
        this.fix_local_file_scheme = fix_local_file_scheme;
        this.front_panel = front_panel;
        this.generic_connections_limit = generic_connections_limit;
        this.hardware_vendor = hardware_vendor;
        this.hardware_version = hardware_version;
        this.image_date = image_date;
        this.image_description = image_description;
        this.image_version = image_version;
        this.internal_portal_url = internal_portal_url;
        this.ip_address = ip_address;
        this.is_internal_portal = is_internal_portal;
        this.lang_audiotracks = lang_audiotracks;
        this.lang_subtitles = lang_subtitles;
        this.language = language;
        this.limit_max_connections = limit_max_connections;
        this.mac_address = mac_address;
        this.ntp_server = ntp_server;
        this.overwrite_stream_protocol = overwrite_stream_protocol;
        this.playlist_charset = playlist_charset;
        this.proxy_host = proxy_host;
        this.proxy_port = proxy_port;
        this.send_device_id = send_device_id;
        this.serial_number = serial_number;
        this.stb_model = stb_model;
        this.subtitles_on = subtitles_on;
        this.ts_on = ts_on;
        this.ts_path = ts_path;
        this.timezone_conf = timezone_conf;
        this.udpxy_enabled = udpxy_enabled;
        this.udpxy_url = udpxy_url;
        this.use_alternative_web_view_scale_method = use_alternative_web_view_scale_method;
        this.use_custom_user_agent = use_custom_user_agent;
        this.use_http_proxy = use_http_proxy;
        this.use_mac_based_device_id = use_mac_based_device_id;
        this.user_agent = user_agent;
        this.uuid = uuid;
        this.video_resolution = video_resolution;
        this.video_resume_time = video_resume_time;
        this.weather_place = weather_place;
        this.proxy_web_proxy_conn_name = proxy_web_proxy_conn_name;
        this.proxy_web_proxy_enabled = proxy_web_proxy_enabled;
        this.json_prefs = json_prefs;
        this.tasks_data = tasks_data;
        this.home_dir = home_dir;
        this.has_load_delay = has_load_delay;
        this.load_delay = load_delay;
        this.auto_player_disabled = auto_player_disabled;
        this.verbose_logging = verbose_logging;
        this.log_level = log_level;
        this.about_version = about_version;
        this.mac_seed_net_interface = mac_seed_net_interface;
        this.screenshot = screenshot;
        this.use_extended_mag_api = use_extended_mag_api;
        this.firmware = firmware;
        this.media_player = media_player;
        this.media_player_per_channel = media_player_per_channel;
        this.channel_media_player = channel_media_player;
        this.show_player_name = show_player_name;
        this.device_id2 = device_id2;
        this.device_signature = device_signature;
        this.device_custom_dev_id2 = device_custom_dev_id2;
        this.use_alt_stalker_auth_dialog = use_alt_stalker_auth_dialog;
        this.apply_css_patches = apply_css_patches;
        // daoSession, myDao and channels stay null here, so getChannels, refresh, delete and
        // update throw DaoException until setDaoSession attaches a session.
        this.created_by_user = created_by_user;
    }

    /**
     * All fields, id included, start as null.
     */
    public Profile() {

    }
    public void setDaoSession(DaoSession daoSession) {
        // Attaching neither reloads any field nor clears a channel list already cached, so a list
        // loaded through an earlier session is still returned afterwards.
        this.daoSession = daoSession;
        // A null session also clears myDao, after which refresh, delete and update throw.
        myDao = daoSession != null ? daoSession.getDBProfileDao() : null;
    }
    /**
     * To-many relationship, resolved on first access. The list is kept afterwards, so channels
     * saved later are not in it.
     */
    public List<DBProfileChannel> getChannels() {
        // Only the first call per instance, or the first after resetChannels, reaches the
        // database; later calls return the cached field.
        if (channels == null) {
            // Reads the field once into a local, so the null check and the DAO lookup below use
            // the same session even if setDaoSession runs in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Only loading needs a session: once channels is cached, the list is returned even
                // after the entity is detached.
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            final DBProfileChannelDao targetDao = daoSession.getProfileChannelDao();
            // The query is keyed by this profile's id and runs outside the lock, so two threads
            // making their first call at the same time can both query the database.
            final List<DBProfileChannel> channelsNew = targetDao._queryProfile_Channels(id);
            // Locks on the entity itself, the same monitor resetChannels uses. Any outside code
            // that synchronizes on a Profile also delays this step.
            synchronized (this) {
                // Checked again under the lock: the first thread to get here stores its list, and
                // a later thread drops its own result. Both then return the stored list.
                if (channels == null) {
                    channels = channelsNew;
                }
            }
        }
        // Callers get the cached object itself, not a copy made here, so each later call returns
        // that same list instance.
        return channels;
    }
    /** Resets the to-many relation, so the next getChannels reads the stored channels again. */
    public synchronized void resetChannels() {
        // Shares the monitor with the store step in getChannels, so the two cannot interleave. A
        // load that queried before the reset can still store its older result after it.
        channels = null;
    }
    @Override
    public Long getId() {
        // Null for a Profile built with the no-argument constructor until something sets it; the
        // override comes from BaseDbRecord.
        return this.id;
    }
    public void setId(Long id) {
        // Changing the id does not clear channels, so a list loaded for the old id stays cached
        // until resetChannels.
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    /**
     * Like every setter here, this changes only this object; the stored row keeps its old value
     * until update or a DAO write saves the entity.
     */
    public void setName(String name) {
        this.name = name;
    }
    public String getPortalUrl() {
        return this.portal_url;
    }
    public void setPortalUrl(String portal_url) {
        this.portal_url = portal_url;
    }
    /**
     * An Integer, so an unset value reads as null. Comparing or unboxing it without a null check
     * throws NullPointerException.
     */
    public Integer getSortOrder() {
        return this.sort_order;
    }
    public void setSortOrder(Integer sort_order) {
        this.sort_order = sort_order;
    }
    public Integer getAjaxConnectionsLimit() {
        return this.ajax_connections_limit;
    }
    public void setAjaxConnectionsLimit(Integer ajax_connections_limit) {
        this.ajax_connections_limit = ajax_connections_limit;
    }
    /**
     * Like each Boolean getter here, this may return null. A plain if on the result unboxes it and
     * throws NullPointerException when unset; Boolean.TRUE.equals, as used in isDefault, tolerates
     * null.
     */
    public Boolean getAllowEmulatorUaDetection() {
        return this.allow_emulator_ua_detection;
    }
    public void setAllowEmulatorUaDetection(Boolean allow_emulator_ua_detection) {
        this.allow_emulator_ua_detection = allow_emulator_ua_detection;
    }
    public String getCustomUserAgent() {
        return this.custom_user_agent;
    }
    public void setCustomUserAgent(String custom_user_agent) {
        // Stored whatever use_custom_user_agent holds; no accessor here checks one against the
        // other.
        this.custom_user_agent = custom_user_agent;
    }
    public String getDeviceId() {
        return this.device_id;
    }
    public void setDeviceId(String device_id) {
        // Stored as given. Nothing in this class derives it from mac_address, device_id_seed or
        // use_mac_based_device_id.
        this.device_id = device_id;
    }
    public String getDeviceIdSeed() {
        return this.device_id_seed;
    }
    public void setDeviceIdSeed(String device_id_seed) {
        this.device_id_seed = device_id_seed;
    }
    public String getDisplayResolution() {
        return this.display_resolution;
    }
    public void setDisplayResolution(String display_resolution) {
        this.display_resolution = display_resolution;
    }
    public Boolean getExternalPlayerSendBackKeyEvent() {
        return this.external_player_send_back_key_event;
    }
    public void setExternalPlayerSendBackKeyEvent(Boolean external_player_send_back_key_event) {
        this.external_player_send_back_key_event = external_player_send_back_key_event;
    }
    public Boolean getExternalPlayerSendExitKeyEvent() {
        return this.external_player_send_exit_key_event;
    }
    public void setExternalPlayerSendExitKeyEvent(Boolean external_player_send_exit_key_event) {
        this.external_player_send_exit_key_event = external_player_send_exit_key_event;
    }
    public Boolean getExternalPlayerSendKeyEvent() {
        return this.external_player_send_key_event;
    }
    public void setExternalPlayerSendKeyEvent(Boolean external_player_send_key_event) {
        this.external_player_send_key_event = external_player_send_key_event;
    }
    public Boolean getExternalPlayerSendOkKeyEvent() {
        return this.external_player_send_ok_key_event;
    }
    public void setExternalPlayerSendOkKeyEvent(Boolean external_player_send_ok_key_event) {
        this.external_player_send_ok_key_event = external_player_send_ok_key_event;
    }
    public String getFirmwareJsApiVer() {
        return this.firmware_js_api_ver;
    }
    public void setFirmwareJsApiVer(String firmware_js_api_ver) {
        this.firmware_js_api_ver = firmware_js_api_ver;
    }
    public String getFirmwarePlayerEngineVer() {
        return this.firmware_player_engine_ver;
    }
    public void setFirmwarePlayerEngineVer(String firmware_player_engine_ver) {
        this.firmware_player_engine_ver = firmware_player_engine_ver;
    }
    public String getFirmwareStbApiVer() {
        return this.firmware_stb_api_ver;
    }
    public void setFirmwareStbApiVer(String firmware_stb_api_ver) {
        this.firmware_stb_api_ver = firmware_stb_api_ver;
    }
    public Boolean getEnableAjaxJellyBean16() {
        return this.enable_ajax_jelly_bean_16;
    }
    public void setEnableAjaxJellyBean16(Boolean enable_ajax_jelly_bean_16) {
        this.enable_ajax_jelly_bean_16 = enable_ajax_jelly_bean_16;
    }
    public Boolean getFixBackgroundColor() {
        return this.fix_background_color;
    }
    public void setFixBackgroundColor(Boolean fix_background_color) {
        this.fix_background_color = fix_background_color;
    }
    public Boolean getFixLocalFileScheme() {
        return this.fix_local_file_scheme;
    }
    public void setFixLocalFileScheme(Boolean fix_local_file_scheme) {
        this.fix_local_file_scheme = fix_local_file_scheme;
    }
    public Boolean getFrontPanel() {
        return this.front_panel;
    }
    public void setFrontPanel(Boolean front_panel) {
        this.front_panel = front_panel;
    }
    public Integer getGenericConnectionsLimit() {
        return this.generic_connections_limit;
    }
    public void setGenericConnectionsLimit(Integer generic_connections_limit) {
        this.generic_connections_limit = generic_connections_limit;
    }
    public String getHardwareVendor() {
        return this.hardware_vendor;
    }
    public void setHardwareVendor(String hardware_vendor) {
        this.hardware_vendor = hardware_vendor;
    }
    public String getHardwareVersion() {
        return this.hardware_version;
    }
    public void setHardwareVersion(String hardware_version) {
        this.hardware_version = hardware_version;
    }
    public String getImageDate() {
        return this.image_date;
    }
    public void setImageDate(String image_date) {
        this.image_date = image_date;
    }
    public String getImageDescription() {
        return this.image_description;
    }
    public void setImageDescription(String image_description) {
        this.image_description = image_description;
    }
    public String getImageVersion() {
        return this.image_version;
    }
    public void setImageVersion(String image_version) {
        this.image_version = image_version;
    }
    public String getInternalPortalUrl() {
        return this.internal_portal_url;
    }
    public void setInternalPortalUrl(String internal_portal_url) {
        this.internal_portal_url = internal_portal_url;
    }
    public String getIpAddress() {
        return this.ip_address;
    }
    public void setIpAddress(String ip_address) {
        this.ip_address = ip_address;
    }
    public Boolean getIsInternalPortal() {
        // Reads is_internal_portal and, despite the get-and-is name, returns a nullable Boolean
        // like the other flags.
        return this.is_internal_portal;
    }
    public void setIsInternalPortal(Boolean is_internal_portal) {
        this.is_internal_portal = is_internal_portal;
    }
    public Integer getLangAudiotracks() {
        return this.lang_audiotracks;
    }
    public void setLangAudiotracks(Integer lang_audiotracks) {
        this.lang_audiotracks = lang_audiotracks;
    }
    public Integer getLangSubtitles() {
        return this.lang_subtitles;
    }
    public void setLangSubtitles(Integer lang_subtitles) {
        this.lang_subtitles = lang_subtitles;
    }
    public String getLanguage() {
        return this.language;
    }
    public void setLanguage(String language) {
        this.language = language;
    }
    public Boolean getLimitMaxConnections() {
        return this.limit_max_connections;
    }
    public void setLimitMaxConnections(Boolean limit_max_connections) {
        this.limit_max_connections = limit_max_connections;
    }
    public String getMacAddress() {
        return this.mac_address;
    }
    public void setMacAddress(String mac_address) {
        this.mac_address = mac_address;
    }
    public String getNtpServer() {
        return this.ntp_server;
    }
    public void setNtpServer(String ntp_server) {
        this.ntp_server = ntp_server;
    }
    public String getOverwriteStreamProtocol() {
        return this.overwrite_stream_protocol;
    }
    public void setOverwriteStreamProtocol(String overwrite_stream_protocol) {
        this.overwrite_stream_protocol = overwrite_stream_protocol;
    }
    public String getPlaylistCharset() {
        return this.playlist_charset;
    }
    public void setPlaylistCharset(String playlist_charset) {
        this.playlist_charset = playlist_charset;
    }
    public String getProxyHost() {
        return this.proxy_host;
    }
    public void setProxyHost(String proxy_host) {
        // Stored whatever use_http_proxy holds, and proxy_port is kept apart from it; none of the
        // three accessors checks the others.
        this.proxy_host = proxy_host;
    }
    public Integer getProxyPort() {
        // Null when unset. No range check happens here, so any Integer given to setProxyPort or
        // the constructor comes back unchanged, negative values included.
        return this.proxy_port;
    }
    public void setProxyPort(Integer proxy_port) {
        this.proxy_port = proxy_port;
    }
    public Boolean getSendDeviceId() {
        return this.send_device_id;
    }
    public void setSendDeviceId(Boolean send_device_id) {
        this.send_device_id = send_device_id;
    }
    public String getSerialNumber() {
        return this.serial_number;
    }
    public void setSerialNumber(String serial_number) {
        this.serial_number = serial_number;
    }
    public String getStbModel() {
        return this.stb_model;
    }
    public void setStbModel(String stb_model) {
        this.stb_model = stb_model;
    }
    public Boolean getSubtitlesOn() {
        return this.subtitles_on;
    }
    public void setSubtitlesOn(Boolean subtitles_on) {
        this.subtitles_on = subtitles_on;
    }
    public Boolean getTsOn() {
        return this.ts_on;
    }
    public void setTsOn(Boolean ts_on) {
        this.ts_on = ts_on;
    }
    public String getTsPath() {
        return this.ts_path;
    }
    public void setTsPath(String ts_path) {
        // Kept independent of ts_on; setting a path does not turn the flag on, and clearing the
        // flag does not clear the path.
        this.ts_path = ts_path;
    }
    public String getTimezoneConf() {
        return this.timezone_conf;
    }
    public void setTimezoneConf(String timezone_conf) {
        this.timezone_conf = timezone_conf;
    }
    public Boolean getUdpxyEnabled() {
        return this.udpxy_enabled;
    }
    public void setUdpxyEnabled(Boolean udpxy_enabled) {
        this.udpxy_enabled = udpxy_enabled;
    }
    public String getUdpxyUrl() {
        return this.udpxy_url;
    }
    public void setUdpxyUrl(String udpxy_url) {
        // Stored whatever udpxy_enabled holds; neither setter touches the other field.
        this.udpxy_url = udpxy_url;
    }
    public Boolean getUseAlternativeWebViewScaleMethod() {
        return this.use_alternative_web_view_scale_method;
    }
    public void setUseAlternativeWebViewScaleMethod(Boolean use_alternative_web_view_scale_method) {
        this.use_alternative_web_view_scale_method = use_alternative_web_view_scale_method;
    }
    public Boolean getUseCustomUserAgent() {
        return this.use_custom_user_agent;
    }
    public void setUseCustomUserAgent(Boolean use_custom_user_agent) {
        this.use_custom_user_agent = use_custom_user_agent;
    }
    public Boolean getUseHttpProxy() {
        return this.use_http_proxy;
    }
    public void setUseHttpProxy(Boolean use_http_proxy) {
        this.use_http_proxy = use_http_proxy;
    }
    public Boolean getUseMacBasedDeviceId() {
        return this.use_mac_based_device_id;
    }
    public void setUseMacBasedDeviceId(Boolean use_mac_based_device_id) {
        this.use_mac_based_device_id = use_mac_based_device_id;
    }
    public String getUserAgent() {
        return this.user_agent;
    }
    public void setUserAgent(String user_agent) {
        this.user_agent = user_agent;
    }
    public String getUuid() {
        return this.uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public String getVideoResolution() {
        return this.video_resolution;
    }
    public void setVideoResolution(String video_resolution) {
        this.video_resolution = video_resolution;
    }
    public Long getVideoResumeTime() {
        // A Long, so positions past Integer.MAX_VALUE fit: 2,147,483,647 ms is about 24.8 days,
        // and casting a larger value to int wraps it.
        return this.video_resume_time;
    }
    public void setVideoResumeTime(Long video_resume_time) {
        this.video_resume_time = video_resume_time;
    }
    public String getWeatherPlace() {
        return this.weather_place;
    }
    public void setWeatherPlace(String weather_place) {
        this.weather_place = weather_place;
    }
    public String getProxyWebProxyConnName() {
        return this.proxy_web_proxy_conn_name;
    }
    public void setProxyWebProxyConnName(String proxy_web_proxy_conn_name) {
        this.proxy_web_proxy_conn_name = proxy_web_proxy_conn_name;
    }
    public Boolean getProxyWebProxyEnabled() {
        return this.proxy_web_proxy_enabled;
    }
    public void setProxyWebProxyEnabled(Boolean proxy_web_proxy_enabled) {
        this.proxy_web_proxy_enabled = proxy_web_proxy_enabled;
    }
    public String getJsonPrefs() {
        return this.json_prefs;
    }
    public void setJsonPrefs(String json_prefs) {
        this.json_prefs = json_prefs;
    }
    public String getTasksData() {
        return this.tasks_data;
    }
    public void setTasksData(String tasks_data) {
        this.tasks_data = tasks_data;
    }
    public String getHomeDir() {
        return this.home_dir;
    }
    public void setHomeDir(String home_dir) {
        this.home_dir = home_dir;
    }
    public Boolean hasLoadDelay() {
        // Despite the has prefix, this returns a nullable Boolean rather than a primitive boolean.
        return this.has_load_delay;
    }
    public void setHasLoadDelay(Boolean has_load_delay) {
        this.has_load_delay = has_load_delay;
    }
    public Integer getLoadDelay() {
        // Kept separate from has_load_delay, so a delay can be stored while that flag is FALSE or
        // null; neither accessor checks the other.
        return this.load_delay;
    }
    public void setLoadDelay(Integer load_delay) {
        this.load_delay = load_delay;
    }
    public Boolean isAutoPlayerDisabled() {
        // A nullable Boolean despite the is prefix; null means no value was stored, which differs
        // from FALSE.
        return this.auto_player_disabled;
    }
    public void setAutoPlayerDisabled(Boolean auto_player_disabled) {
        this.auto_player_disabled = auto_player_disabled;
    }
    public Boolean isVerboseLogging() {
        return this.verbose_logging;
    }
    public void setVerboseLogging(Boolean verbose_logging) {
        this.verbose_logging = verbose_logging;
    }
    public Integer getLogLevel() {
        // Kept apart from verbose_logging; neither accessor derives one value from the other.
        return this.log_level;
    }
    public void setLogLevel(Integer log_level) {
        this.log_level = log_level;
    }
    public String getAboutVersion() {
        return this.about_version;
    }
    public void setAboutVersion(String about_version) {
        this.about_version = about_version;
    }
    public String getMacSeedNetInterface() {
        return this.mac_seed_net_interface;
    }
    public void setMacSeedNetInterface(String mac_seed_net_interface) {
        this.mac_seed_net_interface = mac_seed_net_interface;
    }
    public String getBackgroundImageUri() {
        // Pairs with setScreenshot: both use the screenshot field, whatever the accessor names
        // say.
        return this.screenshot;
    }
    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }
    public Boolean getUseExtendedMagApi() {
        return this.use_extended_mag_api;
    }
    public void setUseExtendedMagApi(Boolean use_extended_mag_api) {
        this.use_extended_mag_api = use_extended_mag_api;
    }
    public String getFirmware() {
        return this.firmware;
    }
    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }
    public String getMediaPlayer() {
        return this.media_player;
    }
    public void setMediaPlayer(String media_player) {
        this.media_player = media_player;
    }
    public Boolean isPerChannelPlayerEnabled() {
        // Reads media_player_per_channel, which setMediaPlayerPerChannel writes; nullable like the
        // other flags.
        return this.media_player_per_channel;
    }
    public void setMediaPlayerPerChannel(Boolean media_player_per_channel) {
        this.media_player_per_channel = media_player_per_channel;
    }
    public String getChannelMediaPlayer() {
        // Stored apart from media_player, and nothing here chooses between the two.
        return this.channel_media_player;
    }
    public void setChannelMediaPlayer(String channel_media_player) {
        this.channel_media_player = channel_media_player;
    }
    public Boolean getShowPlayerName() {
        return this.show_player_name;
    }
    public void setShowPlayerName(Boolean show_player_name) {
        this.show_player_name = show_player_name;
    }
    public String getDeviceId2() {
        return this.device_id2;
    }
    public void setDeviceId2(String device_id2) {
        this.device_id2 = device_id2;
    }
    public String getDeviceSignature() {
        return this.device_signature;
    }
    public void setDeviceSignature(String device_signature) {
        this.device_signature = device_signature;
    }
    public String getDeviceCustomDevId2() {
        return this.device_custom_dev_id2;
    }
    public void setDeviceCustomDevId2(String device_custom_dev_id2) {
        this.device_custom_dev_id2 = device_custom_dev_id2;
    }
    public Boolean getUseAltStalkerAuthDialog() {
        return this.use_alt_stalker_auth_dialog;
    }
    public void setUseAltStalkerAuthDialog(Boolean use_alt_stalker_auth_dialog) {
        this.use_alt_stalker_auth_dialog = use_alt_stalker_auth_dialog;
    }
    public String getCssPatches() {
        // Returns the joined string, not a list: splitting "a:b" on ":" gives a and b. Null comes
        // back when no value was stored.
        return this.apply_css_patches;
    }
    public void setApplyCssPatches(String apply_css_patches) {
        // Takes the string already joined. No separator is added or checked here, so a name that
        // contains ":" reads back as two names.
        this.apply_css_patches = apply_css_patches;
    }
    public Boolean getCreatedByUser() {
        // Returns the raw nullable flag; isDefault reads the same field in a way that tolerates
        // null.
        return this.created_by_user;
    }
    public void setActive(Boolean created_by_user) {
        // Writes created_by_user, the field that getCreatedByUser and isDefault read; passing TRUE
        // makes isDefault return false.
        this.created_by_user = created_by_user;
    }
    /** A profile the app made itself, not one the user created. */
    public boolean isDefault() {
        // Never unboxes: TRUE gives false, while FALSE and null both give true, so a profile whose
        // flag was never written counts as default.
        return !Boolean.TRUE.equals(this.created_by_user);
    }
    /**
     * Convenient call for the DAO's refresh.
     * Entity must be attached to an entity context.
     */
    @Override
    public void refresh() {
        // myDao is set only by setDaoSession, so a Profile made with new and never attached throws
        // here before any DAO call.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        // Reloads this same object's columns from its stored row, replacing any field values
        // changed in memory but not saved.
        myDao.refresh(this);
    }
    /**
     * Convenient call for the DAO's delete.
     * Entity must be attached to an entity context.
     */
    @Override
    public void delete() {
        // Same detached check as refresh; a Profile given setDaoSession(null) fails here too.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        // Removes the row only: the object keeps its field values, and this method does not clear
        // a cached channel list.
        myDao.delete(this);
    }
    /**
     * Convenient call for the DAO's update.
     * Entity must be attached to an entity context.
     */
    public void update() {
        // Same detached check as refresh and delete, so changes made to a detached Profile cannot
        // be saved through this method.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        // Writes this object's current fields to its row as one UPDATE, so a field left null is
        // stored as NULL.
        myDao.update(this);
    }
}
