/*
 * Maps Profile entities to the profiles table through greenDAO's AbstractDao: 83 columns, one per
 * setting, keyed by a Long id. Every column except the key is nullable, and the entity's boxed
 * Strings, Integers, Longs and Booleans carry that null in both directions. bindValues writes
 * property n to statement parameter n + 1 and readEntity reads it from cursor position offset + n.
 * The Properties ordinals, the CREATE TABLE column list, both bindValues overloads, the
 * constructor arguments in readEntity and the in-place readEntity must all list the columns in the
 * same order. Booleans are stored as INTEGER 1 or 0 and read back as nonzero meaning true.
 */
package com.telvovia.stbemu.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "profiles", in the form greenDAO 3 generates.
 */
public class DBProfileDao extends AbstractDao<Profile, Long> {

    /**
     * createTable and dropTable spell this name out literally instead of using the constant, so
     * the three must change together.
     */
    public static final String TABLENAME = "profiles";

    /**
     * Properties of entity Profile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key: bound at parameter 1 and read at offset + 0. Each ordinal below
         * follows the same shift, e.g. Name at 1 binds to parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Name and PortalUrl, ordinals 1 and 2, are plain TEXT with no uniqueness constraint, so
         * two profiles may share a name or URL.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property PortalUrl = new Property(2, String.class, "portal_url", false, "PORTAL_URL");
        /**
         * SortOrder is an Integer column; a profile without one stores NULL, not 0, and reads back
         * as null.
         */
        public final static Property SortOrder = new Property(3, Integer.class, "sort_order", false, "SORT_ORDER");
        public final static Property AjaxConnectionsLimit = new Property(4, Integer.class, "ajax_connections_limit", false, "AJAX_CONNECTIONS_LIMIT");
        /**
         * Boolean properties such as this one map to INTEGER columns holding 1 or 0, and NULL
         * keeps the third state of an unset flag.
         */
        public final static Property AllowEmulatorUaDetection = new Property(5, Boolean.class, "allow_emulator_ua_detection", false, "ALLOW_EMULATOR_UA_DETECTION");
        public final static Property CustomUserAgent = new Property(6, String.class, "custom_user_agent", false, "CUSTOM_USER_AGENT");
        /**
         * Device identity strings sit at ordinals 7, 77 and 79, with the seed at 8 and the
         * signature at 78; each is a separate column, bound and read on its own.
         */
        public final static Property DeviceId = new Property(7, String.class, "device_id", false, "DEVICE_ID");
        public final static Property DeviceIdSeed = new Property(8, String.class, "device_id_seed", false, "DEVICE_ID_SEED");
        public final static Property DisplayResolution = new Property(9, String.class, "display_resolution", false, "DISPLAY_RESOLUTION");
        /**
         * The four external player key flags, ordinals 10 to 13, are separate nullable Booleans;
         * setting one does not affect the others.
         */
        public final static Property ExternalPlayerSendBackKeyEvent = new Property(10, Boolean.class, "external_player_send_back_key_event", false, "EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT");
        public final static Property ExternalPlayerSendExitKeyEvent = new Property(11, Boolean.class, "external_player_send_exit_key_event", false, "EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT");
        public final static Property ExternalPlayerSendKeyEvent = new Property(12, Boolean.class, "external_player_send_key_event", false, "EXTERNAL_PLAYER_SEND_KEY_EVENT");
        public final static Property ExternalPlayerSendOkKeyEvent = new Property(13, Boolean.class, "external_player_send_ok_key_event", false, "EXTERNAL_PLAYER_SEND_OK_KEY_EVENT");
        /**
         * Firmware version fields 14 to 16 are plain TEXT, stored and returned as given without
         * parsing.
         */
        public final static Property FirmwareJsApiVer = new Property(14, String.class, "firmware_js_api_ver", false, "FIRMWARE_JS_API_VER");
        public final static Property FirmwarePlayerEngineVer = new Property(15, String.class, "firmware_player_engine_ver", false, "FIRMWARE_PLAYER_ENGINE_VER");
        public final static Property FirmwareStbApiVer = new Property(16, String.class, "firmware_stb_api_ver", false, "FIRMWARE_STB_API_VER");
        public final static Property EnableAjaxJellyBean16 = new Property(17, Boolean.class, "enable_ajax_jelly_bean_16", false, "ENABLE_AJAX_JELLY_BEAN_16");
        public final static Property FixBackgroundColor = new Property(18, Boolean.class, "fix_background_color", false, "FIX_BACKGROUND_COLOR");
        public final static Property FixLocalFileScheme = new Property(19, Boolean.class, "fix_local_file_scheme", false, "FIX_LOCAL_FILE_SCHEME");
        public final static Property FrontPanel = new Property(20, Boolean.class, "front_panel", false, "FRONT_PANEL");
        /**
         * An Integer like AjaxConnectionsLimit at ordinal 4; both are bound with bindLong and read
         * with getInt, with no range check in this DAO.
         */
        public final static Property GenericConnectionsLimit = new Property(21, Integer.class, "generic_connections_limit", false, "GENERIC_CONNECTIONS_LIMIT");
        /**
         * Hardware and image description fields, ordinals 22 to 26, are free TEXT copied as given.
         */
        public final static Property HardwareVendor = new Property(22, String.class, "hardware_vendor", false, "HARDWARE_VENDOR");
        public final static Property HardwareVersion = new Property(23, String.class, "hardware_version", false, "HARDWARE_VERSION");
        public final static Property ImageDate = new Property(24, String.class, "image_date", false, "IMAGE_DATE");
        public final static Property ImageDescription = new Property(25, String.class, "image_description", false, "IMAGE_DESCRIPTION");
        public final static Property ImageVersion = new Property(26, String.class, "image_version", false, "IMAGE_VERSION");
        public final static Property InternalPortalUrl = new Property(27, String.class, "internal_portal_url", false, "INTERNAL_PORTAL_URL");
        public final static Property IpAddress = new Property(28, String.class, "ip_address", false, "IP_ADDRESS");
        public final static Property IsInternalPortal = new Property(29, Boolean.class, "is_internal_portal", false, "IS_INTERNAL_PORTAL");
        /**
         * Audio track and subtitle settings are Integers at 30 and 31, separate from the Language
         * string at 32.
         */
        public final static Property LangAudiotracks = new Property(30, Integer.class, "lang_audiotracks", false, "LANG_AUDIOTRACKS");
        public final static Property LangSubtitles = new Property(31, Integer.class, "lang_subtitles", false, "LANG_SUBTITLES");
        public final static Property Language = new Property(32, String.class, "language", false, "LANGUAGE");
        public final static Property LimitMaxConnections = new Property(33, Boolean.class, "limit_max_connections", false, "LIMIT_MAX_CONNECTIONS");
        public final static Property MacAddress = new Property(34, String.class, "mac_address", false, "MAC_ADDRESS");
        public final static Property NtpServer = new Property(35, String.class, "ntp_server", false, "NTP_SERVER");
        public final static Property OverwriteStreamProtocol = new Property(36, String.class, "overwrite_stream_protocol", false, "OVERWRITE_STREAM_PROTOCOL");
        public final static Property PlaylistCharset = new Property(37, String.class, "playlist_charset", false, "PLAYLIST_CHARSET");
        public final static Property ProxyHost = new Property(38, String.class, "proxy_host", false, "PROXY_HOST");
        /**
         * Integer at ordinal 39: a port such as 8080 is bound as 8080 at parameter 40 and read
         * from offset + 39.
         */
        public final static Property ProxyPort = new Property(39, Integer.class, "proxy_port", false, "PROXY_PORT");
        public final static Property SendDeviceId = new Property(40, Boolean.class, "send_device_id", false, "SEND_DEVICE_ID");
        public final static Property SerialNumber = new Property(41, String.class, "serial_number", false, "SERIAL_NUMBER");
        /**
         * Plain TEXT at ordinal 42; nothing here limits it to particular model names.
         */
        public final static Property StbModel = new Property(42, String.class, "stb_model", false, "STB_MODEL");
        public final static Property SubtitlesOn = new Property(43, Boolean.class, "subtitles_on", false, "SUBTITLES_ON");
        public final static Property TsOn = new Property(44, Boolean.class, "ts_on", false, "TS_ON");
        public final static Property TsPath = new Property(45, String.class, "ts_path", false, "TS_PATH");
        public final static Property TimezoneConf = new Property(46, String.class, "timezone_conf", false, "TIMEZONE_CONF");
        public final static Property UdpxyEnabled = new Property(47, Boolean.class, "udpxy_enabled", false, "UDPXY_ENABLED");
        public final static Property UdpxyUrl = new Property(48, String.class, "udpxy_url", false, "UDPXY_URL");
        public final static Property UseAlternativeWebViewScaleMethod = new Property(49, Boolean.class, "use_alternative_web_view_scale_method", false, "USE_ALTERNATIVE_WEB_VIEW_SCALE_METHOD");
        public final static Property UseCustomUserAgent = new Property(50, Boolean.class, "use_custom_user_agent", false, "USE_CUSTOM_USER_AGENT");
        /**
         * UseHttpProxy at 51 and the ProxyWebProxy pair at 58 and 59 are independent columns, each
         * bound only when non-null.
         */
        public final static Property UseHttpProxy = new Property(51, Boolean.class, "use_http_proxy", false, "USE_HTTP_PROXY");
        public final static Property UseMacBasedDeviceId = new Property(52, Boolean.class, "use_mac_based_device_id", false, "USE_MAC_BASED_DEVICE_ID");
        public final static Property UserAgent = new Property(53, String.class, "user_agent", false, "USER_AGENT");
        public final static Property Uuid = new Property(54, String.class, "uuid", false, "UUID");
        public final static Property VideoResolution = new Property(55, String.class, "video_resolution", false, "VIDEO_RESOLUTION");
        /**
         * The only Long property besides Id, so it is read with getLong rather than getInt and
         * keeps values beyond the int range.
         */
        public final static Property VideoResumeTime = new Property(56, Long.class, "video_resume_time", false, "VIDEO_RESUME_TIME");
        public final static Property WeatherPlace = new Property(57, String.class, "weather_place", false, "WEATHER_PLACE");
        public final static Property ProxyWebProxyConnName = new Property(58, String.class, "proxy_web_proxy_conn_name", false, "PROXY_WEB_PROXY_CONN_NAME");
        public final static Property ProxyWebProxyEnabled = new Property(59, Boolean.class, "proxy_web_proxy_enabled", false, "PROXY_WEB_PROXY_ENABLED");
        /**
         * Kept as one TEXT value; this DAO neither parses nor validates its contents.
         */
        public final static Property JsonPrefs = new Property(60, String.class, "json_prefs", false, "JSON_PREFS");
        public final static Property TasksData = new Property(61, String.class, "tasks_data", false, "TASKS_DATA");
        public final static Property HomeDir = new Property(62, String.class, "home_dir", false, "HOME_DIR");
        /**
         * Written from entity.hasLoadDelay() and read back through setHasLoadDelay; LoadDelay at
         * ordinal 64 is a separate Integer column.
         */
        public final static Property HasLoadDelay = new Property(63, Boolean.class, "has_load_delay", false, "HAS_LOAD_DELAY");
        public final static Property LoadDelay = new Property(64, Integer.class, "load_delay", false, "LOAD_DELAY");
        public final static Property AutoPlayerDisabled = new Property(65, Boolean.class, "auto_player_disabled", false, "AUTO_PLAYER_DISABLED");
        public final static Property VerboseLogging = new Property(66, Boolean.class, "verbose_logging", false, "VERBOSE_LOGGING");
        /**
         * Integer at 67, separate from the VerboseLogging Boolean at 66.
         */
        public final static Property LogLevel = new Property(67, Integer.class, "log_level", false, "LOG_LEVEL");
        public final static Property AboutVersion = new Property(68, String.class, "about_version", false, "ABOUT_VERSION");
        public final static Property MacSeedNetInterface = new Property(69, String.class, "mac_seed_net_interface", false, "MAC_SEED_NET_INTERFACE");
        /**
         * Column SCREENSHOT at ordinal 70 is filled from getBackgroundImageUri when binding and
         * restored with setScreenshot in the in-place read.
         */
        public final static Property Screenshot = new Property(70, String.class, "screenshot", false, "SCREENSHOT");
        public final static Property UseExtendedMagApi = new Property(71, Boolean.class, "use_extended_mag_api", false, "USE_EXTENDED_MAG_API");
        /**
         * Firmware at 72 is a single TEXT column, apart from the three version strings at 14 to
         * 16.
         */
        public final static Property Firmware = new Property(72, String.class, "firmware", false, "FIRMWARE");
        /**
         * MediaPlayer at 73 and ChannelMediaPlayer at 75 are both TEXT, with the per-channel flag
         * between them at 74.
         */
        public final static Property MediaPlayer = new Property(73, String.class, "media_player", false, "MEDIA_PLAYER");
        /**
         * Written from isPerChannelPlayerEnabled and read back through setMediaPlayerPerChannel.
         */
        public final static Property MediaPlayerPerChannel = new Property(74, Boolean.class, "media_player_per_channel", false, "MEDIA_PLAYER_PER_CHANNEL");
        public final static Property ChannelMediaPlayer = new Property(75, String.class, "channel_media_player", false, "CHANNEL_MEDIA_PLAYER");
        public final static Property ShowPlayerName = new Property(76, Boolean.class, "show_player_name", false, "SHOW_PLAYER_NAME");
        public final static Property DeviceId2 = new Property(77, String.class, "device_id2", false, "DEVICE_ID2");
        public final static Property DeviceSignature = new Property(78, String.class, "device_signature", false, "DEVICE_SIGNATURE");
        public final static Property DeviceCustomDevId2 = new Property(79, String.class, "device_custom_dev_id2", false, "DEVICE_CUSTOM_DEV_ID2");
        public final static Property UseAltStalkerAuthDialog = new Property(80, Boolean.class, "use_alt_stalker_auth_dialog", false, "USE_ALT_STALKER_AUTH_DIALOG");
        /**
         * Bound from getCssPatches; the in-place read stores it with setApplyCssPatches.
         */
        public final static Property ApplyCssPatches = new Property(81, String.class, "apply_css_patches", false, "APPLY_CSS_PATCHES");
        /**
         * Last ordinal, 82, so parameter 83 is the highest bind index; the in-place read stores
         * this column through setActive.
         */
        public final static Property CreatedByUser = new Property(82, Boolean.class, "created_by_user", false, "CREATED_BY_USER");
    }

    /**
     * Set only by the two-argument constructor; attachEntity passes it on, so with the
     * one-argument constructor entities receive null.
     */
    private DaoSession daoSession;

    public DBProfileDao(DaoConfig config) {
        super(config);
    }

    public DBProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so a second call on
        // an existing database does nothing; without it, SQLite raises an error if profiles
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides _id has NOT NULL or a default, so an entity with every setting null
        // inserts as a row of NULLs. _id is INTEGER PRIMARY KEY, SQLite's rowid alias, so a NULL
        // id is given a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"profiles\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT ," + // 1: name
                "\"PORTAL_URL\" TEXT ," + // 2: portal_url
                "\"SORT_ORDER\" INTEGER ," + // 3: sort_order
                "\"AJAX_CONNECTIONS_LIMIT\" INTEGER ," + // 4: ajax_connections_limit
                "\"ALLOW_EMULATOR_UA_DETECTION\" INTEGER ," + // 5: allow_emulator_ua_detection
                "\"CUSTOM_USER_AGENT\" TEXT ," + // 6: custom_user_agent
                "\"DEVICE_ID\" TEXT ," + // 7: device_id
                "\"DEVICE_ID_SEED\" TEXT ," + // 8: device_id_seed
                "\"DISPLAY_RESOLUTION\" TEXT ," + // 9: display_resolution
                "\"EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT\" INTEGER ," + // 10: external_player_send_back_key_event
                "\"EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT\" INTEGER ," + // 11: external_player_send_exit_key_event
                "\"EXTERNAL_PLAYER_SEND_KEY_EVENT\" INTEGER ," + // 12: external_player_send_key_event
                "\"EXTERNAL_PLAYER_SEND_OK_KEY_EVENT\" INTEGER ," + // 13: external_player_send_ok_key_event
                "\"FIRMWARE_JS_API_VER\" TEXT ," + // 14: firmware_js_api_ver
                "\"FIRMWARE_PLAYER_ENGINE_VER\" TEXT ," + // 15: firmware_player_engine_ver
                "\"FIRMWARE_STB_API_VER\" TEXT ," + // 16: firmware_stb_api_ver
                "\"ENABLE_AJAX_JELLY_BEAN_16\" INTEGER ," + // 17: enable_ajax_jelly_bean_16
                "\"FIX_BACKGROUND_COLOR\" INTEGER ," + // 18: fix_background_color
                "\"FIX_LOCAL_FILE_SCHEME\" INTEGER ," + // 19: fix_local_file_scheme
                "\"FRONT_PANEL\" INTEGER ," + // 20: front_panel
                "\"GENERIC_CONNECTIONS_LIMIT\" INTEGER ," + // 21: generic_connections_limit
                "\"HARDWARE_VENDOR\" TEXT ," + // 22: hardware_vendor
                "\"HARDWARE_VERSION\" TEXT ," + // 23: hardware_version
                "\"IMAGE_DATE\" TEXT ," + // 24: image_date
                "\"IMAGE_DESCRIPTION\" TEXT ," + // 25: image_description
                "\"IMAGE_VERSION\" TEXT ," + // 26: image_version
                "\"INTERNAL_PORTAL_URL\" TEXT ," + // 27: internal_portal_url
                "\"IP_ADDRESS\" TEXT ," + // 28: ip_address
                "\"IS_INTERNAL_PORTAL\" INTEGER ," + // 29: is_internal_portal
                "\"LANG_AUDIOTRACKS\" INTEGER ," + // 30: lang_audiotracks
                "\"LANG_SUBTITLES\" INTEGER ," + // 31: lang_subtitles
                "\"LANGUAGE\" TEXT ," + // 32: language
                "\"LIMIT_MAX_CONNECTIONS\" INTEGER ," + // 33: limit_max_connections
                "\"MAC_ADDRESS\" TEXT ," + // 34: mac_address
                "\"NTP_SERVER\" TEXT ," + // 35: ntp_server
                "\"OVERWRITE_STREAM_PROTOCOL\" TEXT ," + // 36: overwrite_stream_protocol
                "\"PLAYLIST_CHARSET\" TEXT ," + // 37: playlist_charset
                "\"PROXY_HOST\" TEXT ," + // 38: proxy_host
                "\"PROXY_PORT\" INTEGER ," + // 39: proxy_port
                "\"SEND_DEVICE_ID\" INTEGER ," + // 40: send_device_id
                "\"SERIAL_NUMBER\" TEXT ," + // 41: serial_number
                "\"STB_MODEL\" TEXT ," + // 42: stb_model
                "\"SUBTITLES_ON\" INTEGER ," + // 43: subtitles_on
                "\"TS_ON\" INTEGER ," + // 44: ts_on
                "\"TS_PATH\" TEXT ," + // 45: ts_path
                "\"TIMEZONE_CONF\" TEXT ," + // 46: timezone_conf
                "\"UDPXY_ENABLED\" INTEGER ," + // 47: udpxy_enabled
                "\"UDPXY_URL\" TEXT ," + // 48: udpxy_url
                "\"USE_ALTERNATIVE_WEB_VIEW_SCALE_METHOD\" INTEGER ," + // 49: use_alternative_web_view_scale_method
                "\"USE_CUSTOM_USER_AGENT\" INTEGER ," + // 50: use_custom_user_agent
                "\"USE_HTTP_PROXY\" INTEGER ," + // 51: use_http_proxy
                "\"USE_MAC_BASED_DEVICE_ID\" INTEGER ," + // 52: use_mac_based_device_id
                "\"USER_AGENT\" TEXT ," + // 53: user_agent
                "\"UUID\" TEXT ," + // 54: uuid
                "\"VIDEO_RESOLUTION\" TEXT ," + // 55: video_resolution
                "\"VIDEO_RESUME_TIME\" INTEGER ," + // 56: video_resume_time
                "\"WEATHER_PLACE\" TEXT ," + // 57: weather_place
                "\"PROXY_WEB_PROXY_CONN_NAME\" TEXT ," + // 58: proxy_web_proxy_conn_name
                "\"PROXY_WEB_PROXY_ENABLED\" INTEGER ," + // 59: proxy_web_proxy_enabled
                "\"JSON_PREFS\" TEXT ," + // 60: json_prefs
                "\"TASKS_DATA\" TEXT ," + // 61: tasks_data
                "\"HOME_DIR\" TEXT ," + // 62: home_dir
                "\"HAS_LOAD_DELAY\" INTEGER ," + // 63: has_load_delay
                "\"LOAD_DELAY\" INTEGER ," + // 64: load_delay
                "\"AUTO_PLAYER_DISABLED\" INTEGER ," + // 65: auto_player_disabled
                "\"VERBOSE_LOGGING\" INTEGER ," + // 66: verbose_logging
                "\"LOG_LEVEL\" INTEGER ," + // 67: log_level
                "\"ABOUT_VERSION\" TEXT ," + // 68: about_version
                "\"MAC_SEED_NET_INTERFACE\" TEXT ," + // 69: mac_seed_net_interface
                "\"SCREENSHOT\" TEXT ," + // 70: screenshot
                "\"USE_EXTENDED_MAG_API\" INTEGER ," + // 71: use_extended_mag_api
                "\"FIRMWARE\" TEXT ," + // 72: firmware
                "\"MEDIA_PLAYER\" TEXT ," + // 73: media_player
                "\"MEDIA_PLAYER_PER_CHANNEL\" INTEGER ," + // 74: media_player_per_channel
                "\"CHANNEL_MEDIA_PLAYER\" TEXT ," + // 75: channel_media_player
                "\"SHOW_PLAYER_NAME\" INTEGER ," + // 76: show_player_name
                "\"DEVICE_ID2\" TEXT ," + // 77: device_id2
                "\"DEVICE_SIGNATURE\" TEXT ," + // 78: device_signature
                "\"DEVICE_CUSTOM_DEV_ID2\" TEXT ," + // 79: device_custom_dev_id2
                "\"USE_ALT_STALKER_AUTH_DIALOG\" INTEGER ," + // 80: use_alt_stalker_auth_dialog
                "\"APPLY_CSS_PATCHES\" TEXT ," + // 81: apply_css_patches
                "\"CREATED_BY_USER\" INTEGER );"); // 82: created_by_user
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op instead of an error; the profile
        // rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"profiles\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement for one profile; parameters are 1-based, one per
     * column, and a null value is skipped so that parameter stays NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Profile entity) {
        // Needed because statements are reused: clearBindings resets every parameter to NULL,
        // otherwise a field that is null now would keep the value bound for the previous profile.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL; on insert SQLite then picks the row id, and
        // updateKeyAfterInsert copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        // Strings go in through bindString as parameters, so text containing quotes needs no SQL
        // escaping.
        if (name != null) {
            stmt.bindString(2, name);
        }

        String portalUrl = entity.getPortalUrl();
        if (portalUrl != null) {
            stmt.bindString(3, portalUrl);
        }

        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            // Integers are widened to long for bindLong; reading with getInt narrows them back, so
            // a sort order of 3 round-trips as 3.
            stmt.bindLong(4, sortOrder);
        }

        Integer ajaxConnectionsLimit = entity.getAjaxConnectionsLimit();
        if (ajaxConnectionsLimit != null) {
            stmt.bindLong(5, ajaxConnectionsLimit);
        }

        Boolean allowEmulatorUaDetection = entity.getAllowEmulatorUaDetection();
        if (allowEmulatorUaDetection != null) {
            // Booleans are written as 1L or 0L, e.g. true at parameter 6 stores 1 and reads back
            // as getShort(offset + 5) != 0, which is true.
            stmt.bindLong(6, allowEmulatorUaDetection ? 1L: 0L);
        }

        String customUserAgent = entity.getCustomUserAgent();
        if (customUserAgent != null) {
            stmt.bindString(7, customUserAgent);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(8, deviceId);
        }

        String deviceIdSeed = entity.getDeviceIdSeed();
        if (deviceIdSeed != null) {
            stmt.bindString(9, deviceIdSeed);
        }

        String displayResolution = entity.getDisplayResolution();
        if (displayResolution != null) {
            stmt.bindString(10, displayResolution);
        }

        Boolean externalPlayerSendBackKeyEvent = entity.getExternalPlayerSendBackKeyEvent();
        // Each external player flag gets its own position, 11 to 14; a null one leaves just that
        // column NULL.
        if (externalPlayerSendBackKeyEvent != null) {
            stmt.bindLong(11, externalPlayerSendBackKeyEvent ? 1L: 0L);
        }

        Boolean externalPlayerSendExitKeyEvent = entity.getExternalPlayerSendExitKeyEvent();
        if (externalPlayerSendExitKeyEvent != null) {
            stmt.bindLong(12, externalPlayerSendExitKeyEvent ? 1L: 0L);
        }

        Boolean externalPlayerSendKeyEvent = entity.getExternalPlayerSendKeyEvent();
        if (externalPlayerSendKeyEvent != null) {
            stmt.bindLong(13, externalPlayerSendKeyEvent ? 1L: 0L);
        }

        Boolean externalPlayerSendOkKeyEvent = entity.getExternalPlayerSendOkKeyEvent();
        if (externalPlayerSendOkKeyEvent != null) {
            stmt.bindLong(14, externalPlayerSendOkKeyEvent ? 1L: 0L);
        }

        String firmwareJsApiVer = entity.getFirmwareJsApiVer();
        // Firmware versions go to parameters 15 to 17, one past their ordinals 14 to 16.
        if (firmwareJsApiVer != null) {
            stmt.bindString(15, firmwareJsApiVer);
        }

        String firmwarePlayerEngineVer = entity.getFirmwarePlayerEngineVer();
        if (firmwarePlayerEngineVer != null) {
            stmt.bindString(16, firmwarePlayerEngineVer);
        }

        String firmwareStbApiVer = entity.getFirmwareStbApiVer();
        if (firmwareStbApiVer != null) {
            stmt.bindString(17, firmwareStbApiVer);
        }

        Boolean enableAjaxJellyBean16 = entity.getEnableAjaxJellyBean16();
        if (enableAjaxJellyBean16 != null) {
            stmt.bindLong(18, enableAjaxJellyBean16 ? 1L: 0L);
        }

        Boolean fixBackgroundColor = entity.getFixBackgroundColor();
        if (fixBackgroundColor != null) {
            stmt.bindLong(19, fixBackgroundColor ? 1L: 0L);
        }

        Boolean fixLocalFileScheme = entity.getFixLocalFileScheme();
        if (fixLocalFileScheme != null) {
            stmt.bindLong(20, fixLocalFileScheme ? 1L: 0L);
        }

        Boolean frontPanel = entity.getFrontPanel();
        if (frontPanel != null) {
            stmt.bindLong(21, frontPanel ? 1L: 0L);
        }

        Integer genericConnectionsLimit = entity.getGenericConnectionsLimit();
        if (genericConnectionsLimit != null) {
            // Parameter 22 for ordinal 21; connection limits are stored as given, with no range
            // check here.
            stmt.bindLong(22, genericConnectionsLimit);
        }

        String hardwareVendor = entity.getHardwareVendor();
        if (hardwareVendor != null) {
            stmt.bindString(23, hardwareVendor);
        }

        String hardwareVersion = entity.getHardwareVersion();
        if (hardwareVersion != null) {
            stmt.bindString(24, hardwareVersion);
        }

        String imageDate = entity.getImageDate();
        if (imageDate != null) {
            stmt.bindString(25, imageDate);
        }

        String imageDescription = entity.getImageDescription();
        if (imageDescription != null) {
            stmt.bindString(26, imageDescription);
        }

        String imageVersion = entity.getImageVersion();
        if (imageVersion != null) {
            stmt.bindString(27, imageVersion);
        }

        String internalPortalUrl = entity.getInternalPortalUrl();
        if (internalPortalUrl != null) {
            // The internal portal URL at 28 and the isInternalPortal flag at 30 are independent
            // columns; binding one does not require the other.
            stmt.bindString(28, internalPortalUrl);
        }

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.bindString(29, ipAddress);
        }

        Boolean isInternalPortal = entity.getIsInternalPortal();
        if (isInternalPortal != null) {
            stmt.bindLong(30, isInternalPortal ? 1L: 0L);
        }

        Integer langAudiotracks = entity.getLangAudiotracks();
        if (langAudiotracks != null) {
            stmt.bindLong(31, langAudiotracks);
        }

        Integer langSubtitles = entity.getLangSubtitles();
        if (langSubtitles != null) {
            stmt.bindLong(32, langSubtitles);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(33, language);
        }

        Boolean limitMaxConnections = entity.getLimitMaxConnections();
        if (limitMaxConnections != null) {
            stmt.bindLong(34, limitMaxConnections ? 1L: 0L);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            // MAC address text goes to parameter 35 as given; any formatting is the entity's
            // concern.
            stmt.bindString(35, macAddress);
        }

        String ntpServer = entity.getNtpServer();
        if (ntpServer != null) {
            stmt.bindString(36, ntpServer);
        }

        String overwriteStreamProtocol = entity.getOverwriteStreamProtocol();
        if (overwriteStreamProtocol != null) {
            stmt.bindString(37, overwriteStreamProtocol);
        }

        String playlistCharset = entity.getPlaylistCharset();
        if (playlistCharset != null) {
            stmt.bindString(38, playlistCharset);
        }

        String proxyHost = entity.getProxyHost();
        if (proxyHost != null) {
            stmt.bindString(39, proxyHost);
        }

        Integer proxyPort = entity.getProxyPort();
        if (proxyPort != null) {
            // The proxy host at 39 and the port at 40 are bound independently, so a host with a
            // null port stores a NULL port.
            stmt.bindLong(40, proxyPort);
        }

        Boolean sendDeviceId = entity.getSendDeviceId();
        if (sendDeviceId != null) {
            stmt.bindLong(41, sendDeviceId ? 1L: 0L);
        }

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(42, serialNumber);
        }

        String stbModel = entity.getStbModel();
        if (stbModel != null) {
            stmt.bindString(43, stbModel);
        }

        Boolean subtitlesOn = entity.getSubtitlesOn();
        if (subtitlesOn != null) {
            stmt.bindLong(44, subtitlesOn ? 1L: 0L);
        }

        Boolean tsOn = entity.getTsOn();
        if (tsOn != null) {
            stmt.bindLong(45, tsOn ? 1L: 0L);
        }

        String tsPath = entity.getTsPath();
        if (tsPath != null) {
            stmt.bindString(46, tsPath);
        }

        String timezoneConf = entity.getTimezoneConf();
        if (timezoneConf != null) {
            stmt.bindString(47, timezoneConf);
        }

        Boolean udpxyEnabled = entity.getUdpxyEnabled();
        if (udpxyEnabled != null) {
            // The udpxy flag at 48 and URL at 49 are separate, like the proxy host and port.
            stmt.bindLong(48, udpxyEnabled ? 1L: 0L);
        }

        String udpxyUrl = entity.getUdpxyUrl();
        if (udpxyUrl != null) {
            stmt.bindString(49, udpxyUrl);
        }

        Boolean useAlternativeWebViewScaleMethod = entity.getUseAlternativeWebViewScaleMethod();
        if (useAlternativeWebViewScaleMethod != null) {
            stmt.bindLong(50, useAlternativeWebViewScaleMethod ? 1L: 0L);
        }

        Boolean useCustomUserAgent = entity.getUseCustomUserAgent();
        if (useCustomUserAgent != null) {
            stmt.bindLong(51, useCustomUserAgent ? 1L: 0L);
        }

        Boolean useHttpProxy = entity.getUseHttpProxy();
        if (useHttpProxy != null) {
            stmt.bindLong(52, useHttpProxy ? 1L: 0L);
        }

        Boolean useMacBasedDeviceId = entity.getUseMacBasedDeviceId();
        if (useMacBasedDeviceId != null) {
            stmt.bindLong(53, useMacBasedDeviceId ? 1L: 0L);
        }

        String userAgent = entity.getUserAgent();
        if (userAgent != null) {
            stmt.bindString(54, userAgent);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(55, uuid);
        }

        String videoResolution = entity.getVideoResolution();
        if (videoResolution != null) {
            stmt.bindString(56, videoResolution);
        }

        Long videoResumeTime = entity.getVideoResumeTime();
        if (videoResumeTime != null) {
            // A Long binds directly, so no narrowing happens on this column in either direction.
            stmt.bindLong(57, videoResumeTime);
        }

        String weatherPlace = entity.getWeatherPlace();
        if (weatherPlace != null) {
            stmt.bindString(58, weatherPlace);
        }

        String proxyWebProxyConnName = entity.getProxyWebProxyConnName();
        if (proxyWebProxyConnName != null) {
            stmt.bindString(59, proxyWebProxyConnName);
        }

        Boolean proxyWebProxyEnabled = entity.getProxyWebProxyEnabled();
        if (proxyWebProxyEnabled != null) {
            stmt.bindLong(60, proxyWebProxyEnabled ? 1L: 0L);
        }

        String jsonPrefs = entity.getJsonPrefs();
        if (jsonPrefs != null) {
            // JSON preferences and task data at 61 and 62 are stored as whole strings, so a change
            // to any single preference rewrites the whole value.
            stmt.bindString(61, jsonPrefs);
        }

        String tasksData = entity.getTasksData();
        if (tasksData != null) {
            stmt.bindString(62, tasksData);
        }

        String homeDir = entity.getHomeDir();
        if (homeDir != null) {
            stmt.bindString(63, homeDir);
        }

        // This getter lacks the get prefix but still returns a Boolean, which is null-checked like
        // the rest.
        Boolean hasLoadDelay = entity.hasLoadDelay();
        if (hasLoadDelay != null) {
            stmt.bindLong(64, hasLoadDelay ? 1L: 0L);
        }

        Integer loadDelay = entity.getLoadDelay();
        if (loadDelay != null) {
            stmt.bindLong(65, loadDelay);
        }

        // isAutoPlayerDisabled, and isVerboseLogging below, return Booleans here, not primitives,
        // since they are compared to null.
        Boolean autoPlayerDisabled = entity.isAutoPlayerDisabled();
        if (autoPlayerDisabled != null) {
            stmt.bindLong(66, autoPlayerDisabled ? 1L: 0L);
        }

        Boolean verboseLogging = entity.isVerboseLogging();
        if (verboseLogging != null) {
            stmt.bindLong(67, verboseLogging ? 1L: 0L);
        }

        Integer logLevel = entity.getLogLevel();
        if (logLevel != null) {
            // Log level at 68 is an Integer, read back with getInt from offset + 67.
            stmt.bindLong(68, logLevel);
        }

        String aboutVersion = entity.getAboutVersion();
        if (aboutVersion != null) {
            stmt.bindString(69, aboutVersion);
        }

        String macSeedNetInterface = entity.getMacSeedNetInterface();
        if (macSeedNetInterface != null) {
            stmt.bindString(70, macSeedNetInterface);
        }

        // The value of getBackgroundImageUri goes into SCREENSHOT at parameter 71.
        String screenshot = entity.getBackgroundImageUri();
        if (screenshot != null) {
            stmt.bindString(71, screenshot);
        }

        Boolean useExtendedMagApi = entity.getUseExtendedMagApi();
        if (useExtendedMagApi != null) {
            stmt.bindLong(72, useExtendedMagApi ? 1L: 0L);
        }

        String firmware = entity.getFirmware();
        if (firmware != null) {
            stmt.bindString(73, firmware);
        }

        String mediaPlayer = entity.getMediaPlayer();
        if (mediaPlayer != null) {
            stmt.bindString(74, mediaPlayer);
        }

        // Taken from isPerChannelPlayerEnabled and stored in MEDIA_PLAYER_PER_CHANNEL at parameter
        // 75.
        Boolean mediaPlayerPerChannel = entity.isPerChannelPlayerEnabled();
        if (mediaPlayerPerChannel != null) {
            stmt.bindLong(75, mediaPlayerPerChannel ? 1L: 0L);
        }

        String channelMediaPlayer = entity.getChannelMediaPlayer();
        if (channelMediaPlayer != null) {
            stmt.bindString(76, channelMediaPlayer);
        }

        Boolean showPlayerName = entity.getShowPlayerName();
        if (showPlayerName != null) {
            stmt.bindLong(77, showPlayerName ? 1L: 0L);
        }

        String deviceId2 = entity.getDeviceId2();
        if (deviceId2 != null) {
            stmt.bindString(78, deviceId2);
        }

        String deviceSignature = entity.getDeviceSignature();
        if (deviceSignature != null) {
            stmt.bindString(79, deviceSignature);
        }

        String deviceCustomDevId2 = entity.getDeviceCustomDevId2();
        if (deviceCustomDevId2 != null) {
            stmt.bindString(80, deviceCustomDevId2);
        }

        Boolean useAltStalkerAuthDialog = entity.getUseAltStalkerAuthDialog();
        if (useAltStalkerAuthDialog != null) {
            stmt.bindLong(81, useAltStalkerAuthDialog ? 1L: 0L);
        }

        // getCssPatches feeds APPLY_CSS_PATCHES at parameter 82.
        String applyCssPatches = entity.getCssPatches();
        if (applyCssPatches != null) {
            stmt.bindString(82, applyCssPatches);
        }

        Boolean createdByUser = entity.getCreatedByUser();
        if (createdByUser != null) {
            // Parameter 83, the last, matching the 83 columns; a new column needs a bind here and
            // in the other overload.
            stmt.bindLong(83, createdByUser ? 1L: 0L);
        }
    }

    /**
     * Binds the same 83 values for the platform SQLiteStatement type; the two overloads match
     * statement for statement, so edits have to be made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Profile entity) {
        // Resets all 83 parameters to NULL before the non-null values are bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String portalUrl = entity.getPortalUrl();
        if (portalUrl != null) {
            stmt.bindString(3, portalUrl);
        }

        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(4, sortOrder);
        }

        Integer ajaxConnectionsLimit = entity.getAjaxConnectionsLimit();
        if (ajaxConnectionsLimit != null) {
            stmt.bindLong(5, ajaxConnectionsLimit);
        }

        Boolean allowEmulatorUaDetection = entity.getAllowEmulatorUaDetection();
        if (allowEmulatorUaDetection != null) {
            // true binds 1L, false 0L and null nothing; the three cases read back as true, false
            // and null.
            stmt.bindLong(6, allowEmulatorUaDetection ? 1L: 0L);
        }

        String customUserAgent = entity.getCustomUserAgent();
        if (customUserAgent != null) {
            stmt.bindString(7, customUserAgent);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(8, deviceId);
        }

        String deviceIdSeed = entity.getDeviceIdSeed();
        if (deviceIdSeed != null) {
            stmt.bindString(9, deviceIdSeed);
        }

        String displayResolution = entity.getDisplayResolution();
        if (displayResolution != null) {
            stmt.bindString(10, displayResolution);
        }

        Boolean externalPlayerSendBackKeyEvent = entity.getExternalPlayerSendBackKeyEvent();
        if (externalPlayerSendBackKeyEvent != null) {
            stmt.bindLong(11, externalPlayerSendBackKeyEvent ? 1L: 0L);
        }

        Boolean externalPlayerSendExitKeyEvent = entity.getExternalPlayerSendExitKeyEvent();
        if (externalPlayerSendExitKeyEvent != null) {
            stmt.bindLong(12, externalPlayerSendExitKeyEvent ? 1L: 0L);
        }

        Boolean externalPlayerSendKeyEvent = entity.getExternalPlayerSendKeyEvent();
        if (externalPlayerSendKeyEvent != null) {
            stmt.bindLong(13, externalPlayerSendKeyEvent ? 1L: 0L);
        }

        Boolean externalPlayerSendOkKeyEvent = entity.getExternalPlayerSendOkKeyEvent();
        if (externalPlayerSendOkKeyEvent != null) {
            stmt.bindLong(14, externalPlayerSendOkKeyEvent ? 1L: 0L);
        }

        String firmwareJsApiVer = entity.getFirmwareJsApiVer();
        if (firmwareJsApiVer != null) {
            stmt.bindString(15, firmwareJsApiVer);
        }

        String firmwarePlayerEngineVer = entity.getFirmwarePlayerEngineVer();
        if (firmwarePlayerEngineVer != null) {
            stmt.bindString(16, firmwarePlayerEngineVer);
        }

        String firmwareStbApiVer = entity.getFirmwareStbApiVer();
        if (firmwareStbApiVer != null) {
            stmt.bindString(17, firmwareStbApiVer);
        }

        Boolean enableAjaxJellyBean16 = entity.getEnableAjaxJellyBean16();
        if (enableAjaxJellyBean16 != null) {
            // Parameters 18 to 21 are four unrelated flags, each stored as 1, 0 or NULL.
            stmt.bindLong(18, enableAjaxJellyBean16 ? 1L: 0L);
        }

        Boolean fixBackgroundColor = entity.getFixBackgroundColor();
        if (fixBackgroundColor != null) {
            stmt.bindLong(19, fixBackgroundColor ? 1L: 0L);
        }

        Boolean fixLocalFileScheme = entity.getFixLocalFileScheme();
        if (fixLocalFileScheme != null) {
            stmt.bindLong(20, fixLocalFileScheme ? 1L: 0L);
        }

        Boolean frontPanel = entity.getFrontPanel();
        if (frontPanel != null) {
            stmt.bindLong(21, frontPanel ? 1L: 0L);
        }

        Integer genericConnectionsLimit = entity.getGenericConnectionsLimit();
        if (genericConnectionsLimit != null) {
            stmt.bindLong(22, genericConnectionsLimit);
        }

        String hardwareVendor = entity.getHardwareVendor();
        if (hardwareVendor != null) {
            stmt.bindString(23, hardwareVendor);
        }

        String hardwareVersion = entity.getHardwareVersion();
        if (hardwareVersion != null) {
            stmt.bindString(24, hardwareVersion);
        }

        String imageDate = entity.getImageDate();
        if (imageDate != null) {
            stmt.bindString(25, imageDate);
        }

        String imageDescription = entity.getImageDescription();
        if (imageDescription != null) {
            stmt.bindString(26, imageDescription);
        }

        String imageVersion = entity.getImageVersion();
        if (imageVersion != null) {
            stmt.bindString(27, imageVersion);
        }

        String internalPortalUrl = entity.getInternalPortalUrl();
        if (internalPortalUrl != null) {
            stmt.bindString(28, internalPortalUrl);
        }

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.bindString(29, ipAddress);
        }

        Boolean isInternalPortal = entity.getIsInternalPortal();
        if (isInternalPortal != null) {
            // Flag at 30; reading uses getShort(offset + 29) != 0.
            stmt.bindLong(30, isInternalPortal ? 1L: 0L);
        }

        Integer langAudiotracks = entity.getLangAudiotracks();
        if (langAudiotracks != null) {
            stmt.bindLong(31, langAudiotracks);
        }

        Integer langSubtitles = entity.getLangSubtitles();
        if (langSubtitles != null) {
            stmt.bindLong(32, langSubtitles);
        }

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(33, language);
        }

        Boolean limitMaxConnections = entity.getLimitMaxConnections();
        if (limitMaxConnections != null) {
            // A stored 0 reads back as false; any nonzero value, not only 1, reads as true.
            stmt.bindLong(34, limitMaxConnections ? 1L: 0L);
        }

        String macAddress = entity.getMacAddress();
        if (macAddress != null) {
            stmt.bindString(35, macAddress);
        }

        String ntpServer = entity.getNtpServer();
        if (ntpServer != null) {
            stmt.bindString(36, ntpServer);
        }

        String overwriteStreamProtocol = entity.getOverwriteStreamProtocol();
        if (overwriteStreamProtocol != null) {
            stmt.bindString(37, overwriteStreamProtocol);
        }

        String playlistCharset = entity.getPlaylistCharset();
        if (playlistCharset != null) {
            stmt.bindString(38, playlistCharset);
        }

        String proxyHost = entity.getProxyHost();
        if (proxyHost != null) {
            stmt.bindString(39, proxyHost);
        }

        Integer proxyPort = entity.getProxyPort();
        if (proxyPort != null) {
            stmt.bindLong(40, proxyPort);
        }

        Boolean sendDeviceId = entity.getSendDeviceId();
        if (sendDeviceId != null) {
            // sendDeviceId at 41 is stored apart from the device id strings at 8, 78 and 80;
            // binding it does not need them.
            stmt.bindLong(41, sendDeviceId ? 1L: 0L);
        }

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(42, serialNumber);
        }

        String stbModel = entity.getStbModel();
        if (stbModel != null) {
            stmt.bindString(43, stbModel);
        }

        Boolean subtitlesOn = entity.getSubtitlesOn();
        if (subtitlesOn != null) {
            stmt.bindLong(44, subtitlesOn ? 1L: 0L);
        }

        Boolean tsOn = entity.getTsOn();
        if (tsOn != null) {
            stmt.bindLong(45, tsOn ? 1L: 0L);
        }

        String tsPath = entity.getTsPath();
        if (tsPath != null) {
            // tsPath at 46 is stored whatever the tsOn flag at 45 holds.
            stmt.bindString(46, tsPath);
        }

        String timezoneConf = entity.getTimezoneConf();
        if (timezoneConf != null) {
            stmt.bindString(47, timezoneConf);
        }

        Boolean udpxyEnabled = entity.getUdpxyEnabled();
        if (udpxyEnabled != null) {
            stmt.bindLong(48, udpxyEnabled ? 1L: 0L);
        }

        String udpxyUrl = entity.getUdpxyUrl();
        if (udpxyUrl != null) {
            stmt.bindString(49, udpxyUrl);
        }

        Boolean useAlternativeWebViewScaleMethod = entity.getUseAlternativeWebViewScaleMethod();
        if (useAlternativeWebViewScaleMethod != null) {
            stmt.bindLong(50, useAlternativeWebViewScaleMethod ? 1L: 0L);
        }

        Boolean useCustomUserAgent = entity.getUseCustomUserAgent();
        if (useCustomUserAgent != null) {
            stmt.bindLong(51, useCustomUserAgent ? 1L: 0L);
        }

        Boolean useHttpProxy = entity.getUseHttpProxy();
        if (useHttpProxy != null) {
            stmt.bindLong(52, useHttpProxy ? 1L: 0L);
        }

        Boolean useMacBasedDeviceId = entity.getUseMacBasedDeviceId();
        if (useMacBasedDeviceId != null) {
            stmt.bindLong(53, useMacBasedDeviceId ? 1L: 0L);
        }

        String userAgent = entity.getUserAgent();
        if (userAgent != null) {
            stmt.bindString(54, userAgent);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(55, uuid);
        }

        String videoResolution = entity.getVideoResolution();
        if (videoResolution != null) {
            stmt.bindString(56, videoResolution);
        }

        Long videoResumeTime = entity.getVideoResumeTime();
        if (videoResumeTime != null) {
            // Resume time at 57 keeps the full long range.
            stmt.bindLong(57, videoResumeTime);
        }

        String weatherPlace = entity.getWeatherPlace();
        if (weatherPlace != null) {
            stmt.bindString(58, weatherPlace);
        }

        String proxyWebProxyConnName = entity.getProxyWebProxyConnName();
        if (proxyWebProxyConnName != null) {
            stmt.bindString(59, proxyWebProxyConnName);
        }

        Boolean proxyWebProxyEnabled = entity.getProxyWebProxyEnabled();
        if (proxyWebProxyEnabled != null) {
            stmt.bindLong(60, proxyWebProxyEnabled ? 1L: 0L);
        }

        String jsonPrefs = entity.getJsonPrefs();
        if (jsonPrefs != null) {
            stmt.bindString(61, jsonPrefs);
        }

        String tasksData = entity.getTasksData();
        if (tasksData != null) {
            stmt.bindString(62, tasksData);
        }

        String homeDir = entity.getHomeDir();
        if (homeDir != null) {
            stmt.bindString(63, homeDir);
        }

        Boolean hasLoadDelay = entity.hasLoadDelay();
        if (hasLoadDelay != null) {
            // hasLoadDelay at 64 and loadDelay at 65 are bound independently, so a delay value is
            // kept even when the flag is false.
            stmt.bindLong(64, hasLoadDelay ? 1L: 0L);
        }

        Integer loadDelay = entity.getLoadDelay();
        if (loadDelay != null) {
            stmt.bindLong(65, loadDelay);
        }

        Boolean autoPlayerDisabled = entity.isAutoPlayerDisabled();
        if (autoPlayerDisabled != null) {
            stmt.bindLong(66, autoPlayerDisabled ? 1L: 0L);
        }

        Boolean verboseLogging = entity.isVerboseLogging();
        if (verboseLogging != null) {
            stmt.bindLong(67, verboseLogging ? 1L: 0L);
        }

        Integer logLevel = entity.getLogLevel();
        if (logLevel != null) {
            stmt.bindLong(68, logLevel);
        }

        String aboutVersion = entity.getAboutVersion();
        if (aboutVersion != null) {
            stmt.bindString(69, aboutVersion);
        }

        String macSeedNetInterface = entity.getMacSeedNetInterface();
        if (macSeedNetInterface != null) {
            stmt.bindString(70, macSeedNetInterface);
        }

        String screenshot = entity.getBackgroundImageUri();
        if (screenshot != null) {
            stmt.bindString(71, screenshot);
        }

        Boolean useExtendedMagApi = entity.getUseExtendedMagApi();
        if (useExtendedMagApi != null) {
            stmt.bindLong(72, useExtendedMagApi ? 1L: 0L);
        }

        String firmware = entity.getFirmware();
        if (firmware != null) {
            stmt.bindString(73, firmware);
        }

        String mediaPlayer = entity.getMediaPlayer();
        if (mediaPlayer != null) {
            stmt.bindString(74, mediaPlayer);
        }

        Boolean mediaPlayerPerChannel = entity.isPerChannelPlayerEnabled();
        if (mediaPlayerPerChannel != null) {
            stmt.bindLong(75, mediaPlayerPerChannel ? 1L: 0L);
        }

        String channelMediaPlayer = entity.getChannelMediaPlayer();
        if (channelMediaPlayer != null) {
            stmt.bindString(76, channelMediaPlayer);
        }

        Boolean showPlayerName = entity.getShowPlayerName();
        if (showPlayerName != null) {
            stmt.bindLong(77, showPlayerName ? 1L: 0L);
        }

        String deviceId2 = entity.getDeviceId2();
        if (deviceId2 != null) {
            stmt.bindString(78, deviceId2);
        }

        String deviceSignature = entity.getDeviceSignature();
        if (deviceSignature != null) {
            stmt.bindString(79, deviceSignature);
        }

        String deviceCustomDevId2 = entity.getDeviceCustomDevId2();
        if (deviceCustomDevId2 != null) {
            stmt.bindString(80, deviceCustomDevId2);
        }

        Boolean useAltStalkerAuthDialog = entity.getUseAltStalkerAuthDialog();
        if (useAltStalkerAuthDialog != null) {
            stmt.bindLong(81, useAltStalkerAuthDialog ? 1L: 0L);
        }

        String applyCssPatches = entity.getCssPatches();
        if (applyCssPatches != null) {
            stmt.bindString(82, applyCssPatches);
        }

        Boolean createdByUser = entity.getCreatedByUser();
        if (createdByUser != null) {
            stmt.bindLong(83, createdByUser ? 1L: 0L);
        }
    }

    /**
     * Calls the base attach first, then gives the entity the session stored at construction.
     */
    @Override
    protected final void attachEntity(Profile entity) {
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a NULL _id returns null, which a stored row cannot
        // hold since INTEGER PRIMARY KEY always contains the row id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Profile readEntity(Cursor cursor, int offset) {
        // Builds a new Profile from 83 cursor positions starting at offset, passed to the
        // constructor in column order. The argument order is the only thing tying each value to
        // its field, so inserting a column in the middle shifts every later argument.
        Profile entity = new Profile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // portal_url
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // sort_order
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ajax_connections_limit
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // allow_emulator_ua_detection
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // custom_user_agent
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // device_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // device_id_seed
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // display_resolution
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // external_player_send_back_key_event
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // external_player_send_exit_key_event
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // external_player_send_key_event
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // external_player_send_ok_key_event
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // firmware_js_api_ver
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // firmware_player_engine_ver
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // firmware_stb_api_ver
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // enable_ajax_jelly_bean_16
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // fix_background_color
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // fix_local_file_scheme
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // front_panel
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // generic_connections_limit
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // hardware_vendor
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // hardware_version
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // image_date
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // image_description
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // image_version
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // internal_portal_url
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ip_address
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // is_internal_portal
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // lang_audiotracks
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // lang_subtitles
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // language
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // limit_max_connections
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // mac_address
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // ntp_server
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // overwrite_stream_protocol
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // playlist_charset
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // proxy_host
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // proxy_port
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // send_device_id
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // serial_number
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // stb_model
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // subtitles_on
            cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0, // ts_on
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // ts_path
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // timezone_conf
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // udpxy_enabled
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // udpxy_url
            cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0, // use_alternative_web_view_scale_method
            cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0, // use_custom_user_agent
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0, // use_http_proxy
            cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0, // use_mac_based_device_id
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // user_agent
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // uuid
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // video_resolution
            cursor.isNull(offset + 56) ? null : cursor.getLong(offset + 56), // video_resume_time
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // weather_place
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // proxy_web_proxy_conn_name
            cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0, // proxy_web_proxy_enabled
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // json_prefs
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // tasks_data
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // home_dir
            cursor.isNull(offset + 63) ? null : cursor.getShort(offset + 63) != 0, // has_load_delay
            cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64), // load_delay
            cursor.isNull(offset + 65) ? null : cursor.getShort(offset + 65) != 0, // auto_player_disabled
            cursor.isNull(offset + 66) ? null : cursor.getShort(offset + 66) != 0, // verbose_logging
            cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67), // log_level
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // about_version
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // mac_seed_net_interface
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // screenshot
            cursor.isNull(offset + 71) ? null : cursor.getShort(offset + 71) != 0, // use_extended_mag_api
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // firmware
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // media_player
            cursor.isNull(offset + 74) ? null : cursor.getShort(offset + 74) != 0, // media_player_per_channel
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // channel_media_player
            cursor.isNull(offset + 76) ? null : cursor.getShort(offset + 76) != 0, // show_player_name
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // device_id2
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // device_signature
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // device_custom_dev_id2
            cursor.isNull(offset + 80) ? null : cursor.getShort(offset + 80) != 0, // use_alt_stalker_auth_dialog
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // apply_css_patches
            cursor.isNull(offset + 82) ? null : cursor.getShort(offset + 82) != 0 // created_by_user
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the cursor, in the same order as the
     * constructor above; a field whose column is NULL becomes null rather than keeping its old
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, Profile entity, int offset) {
        // The key is overwritten too, so the entity takes the id of the row being read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Name comes back null when its column is NULL; nothing here substitutes a default.
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortalUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortOrder(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAjaxConnectionsLimit(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Booleans decode as getShort(...) != 0: 1 gives true, 0 false and NULL null.
        entity.setAllowEmulatorUaDetection(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setCustomUserAgent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceIdSeed(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisplayResolution(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExternalPlayerSendBackKeyEvent(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setExternalPlayerSendExitKeyEvent(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setExternalPlayerSendKeyEvent(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setExternalPlayerSendOkKeyEvent(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setFirmwareJsApiVer(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFirmwarePlayerEngineVer(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFirmwareStbApiVer(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEnableAjaxJellyBean16(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setFixBackgroundColor(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setFixLocalFileScheme(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setFrontPanel(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setGenericConnectionsLimit(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setHardwareVendor(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHardwareVersion(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setImageDate(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setImageDescription(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setImageVersion(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setInternalPortalUrl(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIpAddress(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIsInternalPortal(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setLangAudiotracks(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setLangSubtitles(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setLanguage(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setLimitMaxConnections(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setMacAddress(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setNtpServer(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setOverwriteStreamProtocol(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPlaylistCharset(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setProxyHost(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // A NULL port stays null instead of becoming 0, so an unset port can be told apart from
        // port 0.
        entity.setProxyPort(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setSendDeviceId(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setSerialNumber(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setStbModel(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSubtitlesOn(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setTsOn(cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0);
        entity.setTsPath(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTimezoneConf(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUdpxyEnabled(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setUdpxyUrl(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setUseAlternativeWebViewScaleMethod(cursor.isNull(offset + 49) ? null : cursor.getShort(offset + 49) != 0);
        entity.setUseCustomUserAgent(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        entity.setUseHttpProxy(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
        entity.setUseMacBasedDeviceId(cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0);
        entity.setUserAgent(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setUuid(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setVideoResolution(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        // Read with getLong, as it was bound, so a value above Integer.MAX_VALUE survives the
        // round trip.
        entity.setVideoResumeTime(cursor.isNull(offset + 56) ? null : cursor.getLong(offset + 56));
        entity.setWeatherPlace(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setProxyWebProxyConnName(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setProxyWebProxyEnabled(cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0);
        // Restored as the stored string; this DAO does not parse it.
        entity.setJsonPrefs(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setTasksData(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setHomeDir(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        // setHasLoadDelay pairs with the hasLoadDelay getter used when binding.
        entity.setHasLoadDelay(cursor.isNull(offset + 63) ? null : cursor.getShort(offset + 63) != 0);
        entity.setLoadDelay(cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64));
        entity.setAutoPlayerDisabled(cursor.isNull(offset + 65) ? null : cursor.getShort(offset + 65) != 0);
        entity.setVerboseLogging(cursor.isNull(offset + 66) ? null : cursor.getShort(offset + 66) != 0);
        entity.setLogLevel(cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67));
        entity.setAboutVersion(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setMacSeedNetInterface(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        // setScreenshot receives the SCREENSHOT column, the one written from
        // getBackgroundImageUri.
        entity.setScreenshot(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setUseExtendedMagApi(cursor.isNull(offset + 71) ? null : cursor.getShort(offset + 71) != 0);
        entity.setFirmware(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setMediaPlayer(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        // setMediaPlayerPerChannel receives the column written from isPerChannelPlayerEnabled.
        entity.setMediaPlayerPerChannel(cursor.isNull(offset + 74) ? null : cursor.getShort(offset + 74) != 0);
        entity.setChannelMediaPlayer(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setShowPlayerName(cursor.isNull(offset + 76) ? null : cursor.getShort(offset + 76) != 0);
        entity.setDeviceId2(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setDeviceSignature(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setDeviceCustomDevId2(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setUseAltStalkerAuthDialog(cursor.isNull(offset + 80) ? null : cursor.getShort(offset + 80) != 0);
        // setApplyCssPatches receives the column written from getCssPatches.
        entity.setApplyCssPatches(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        // CREATED_BY_USER, written from getCreatedByUser, goes into the entity through setActive.
        entity.setActive(cursor.isNull(offset + 82) ? null : cursor.getShort(offset + 82) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(Profile entity, long rowId) {
        // Stores the new row id in the entity and returns it, so after an insert the Profile can
        // be updated by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Profile entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one never inserted, since its id is
            // still null.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Profile entity) {
        // Dereferences the entity, so null throws NullPointerException; returns true only once an
        // id is set, e.g. after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
