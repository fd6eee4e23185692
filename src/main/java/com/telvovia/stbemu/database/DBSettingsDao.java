/*
 * Maps DBSettings objects to rows of the settings table, which has an integer _id key followed by
 * 51 nullable setting columns stored as INTEGER or TEXT. A single ordering ties the members
 * together: a property's ordinal is its position in CREATE TABLE, the amount added to the cursor
 * offset in both readEntity methods, and one less than its parameter index in both bindValues
 * overloads. Booleans are written as 1 or 0 and read back through getShort(...) != 0, and null
 * fields become SQL NULL and return as null. The base AbstractDao calls bindValues on writes,
 * readEntity on reads and updateKeyAfterInsert after inserts.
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
 * DAO for table "settings", in the form greenDAO 3 generates.
 */
public class DBSettingsDao extends AbstractDao<DBSettings, Long> {

    /**
     * The same name is written literally inside the createTable and dropTable SQL, so the three
     * must agree.
     */
    public static final String TABLENAME = "settings";

    /**
     * Properties of entity DBSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity property name, primary-key flag and column
         * name; Id alone passes true, and its column is _id rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Integer properties are declared INTEGER, bound with bindLong after widening to long, and
         * read back with getInt.
         */
        public final static Property AppVersionCode = new Property(1, Integer.class, "app_version_code", false, "APP_VERSION_CODE");
        /**
         * Ordinal 2 means this value is read from cursor column offset+2 and bound to statement
         * parameter 3.
         */
        public final static Property AppPrevVersionCode = new Property(2, Integer.class, "app_prev_version_code", false, "APP_PREV_VERSION_CODE");
        public final static Property AppModVersion = new Property(3, String.class, "app_mod_version", false, "APP_MOD_VERSION");
        /**
         * Boolean properties are also INTEGER columns that hold 1 or 0; the entity name firstStart
         * still maps to the column FIRST_START.
         */
        public final static Property FirstStart = new Property(4, Boolean.class, "firstStart", false, "FIRST_START");
        /**
         * Apart from the key, this is the single Long property, so it is read with getLong instead
         * of getInt.
         */
        public final static Property ProfileId = new Property(5, Long.class, "profile_id", false, "PROFILE_ID");
        /**
         * The four debug flags take consecutive ordinals 6 to 9, so they occupy parameters 7 to 10
         * and cursor columns offset+6 to offset+9.
         */
        public final static Property DebugThreads = new Property(6, Boolean.class, "debug_threads", false, "DEBUG_THREADS");
        public final static Property DebugStub = new Property(7, Boolean.class, "debug_stub", false, "DEBUG_STUB");
        public final static Property DebugInjections = new Property(8, Boolean.class, "debug_injections", false, "DEBUG_INJECTIONS");
        public final static Property DebugResources = new Property(9, Boolean.class, "debug_resources", false, "DEBUG_RESOURCES");
        /**
         * Ordinal 10 puts this value at cursor column offset+10 and parameter 11, where the
         * numbers in the two directions first reach two digits.
         */
        public final static Property VideoAspectRatio = new Property(10, Integer.class, "video_aspect_ratio", false, "VIDEO_ASPECT_RATIO");
        /**
         * String properties are TEXT columns, bound with bindString and read with getString.
         */
        public final static Property AppLanguage = new Property(11, String.class, "app_language", false, "APP_LANGUAGE");
        public final static Property HideNavigationBar = new Property(12, Boolean.class, "hide_navigation_bar", false, "HIDE_NAVIGATION_BAR");
        public final static Property AlwaysShowOverlayButtons = new Property(13, Boolean.class, "always_show_overlay_buttons", false, "ALWAYS_SHOW_OVERLAY_BUTTONS");
        public final static Property ActivityHardwareAcceleration = new Property(14, Integer.class, "activity_hardware_acceleration", false, "ACTIVITY_HARDWARE_ACCELERATION");
        public final static Property ScreenOrientation = new Property(15, String.class, "screen_orientation", false, "SCREEN_ORIENTATION");
        public final static Property ControlsDisplayTimeout = new Property(16, Integer.class, "controls_display_timeout", false, "CONTROLS_DISPLAY_TIMEOUT");
        /**
         * A TEXT column at ordinal 17, so it is bound to parameter 18 and read from offset+17.
         */
        public final static Property SettingsPassword = new Property(17, String.class, "settings_password", false, "SETTINGS_PASSWORD");
        public final static Property RcEnabled = new Property(18, Boolean.class, "rc_enabled", false, "RC_ENABLED");
        public final static Property RcDeviceName = new Property(19, String.class, "rc_device_name", false, "RC_DEVICE_NAME");
        public final static Property RcPassword = new Property(20, String.class, "rc_password", false, "RC_PASSWORD");
        public final static Property AutostartOnBoot = new Property(21, Boolean.class, "autostart_on_boot", false, "AUTOSTART_ON_BOOT");
        public final static Property UpnpEnabled = new Property(22, Boolean.class, "upnp_enabled", false, "UPNP_ENABLED");
        public final static Property PauseMediaInBackground = new Property(23, Boolean.class, "pause_media_in_background", false, "PAUSE_MEDIA_IN_BACKGROUND");
        /**
         * The two network settings sit at ordinals 24 and 25: a Boolean at parameter 25 followed
         * by an Integer at parameter 26.
         */
        public final static Property NetworkEnableCache = new Property(24, Boolean.class, "network_enable_cache", false, "NETWORK_ENABLE_CACHE");
        public final static Property NetworkCacheSize = new Property(25, Integer.class, "network_cache_size", false, "NETWORK_CACHE_SIZE");
        public final static Property JavascriptShowAlert = new Property(26, Boolean.class, "javascript_show_alert", false, "JAVASCRIPT_SHOW_ALERT");
        /**
         * The keyboard settings run from ordinal 27 here to 33 at KeyboardSize, mixing Integer,
         * String and Boolean types, each with its own binding and reading call.
         */
        public final static Property SoftKeyboardIm = new Property(27, Integer.class, "soft_keyboard_im", false, "SOFT_KEYBOARD_IM");
        public final static Property KeyboardType = new Property(28, Integer.class, "keyboard_type", false, "KEYBOARD_TYPE");
        public final static Property KeyboardPos = new Property(29, String.class, "keyboard_pos", false, "KEYBOARD_POS");
        public final static Property KeyboardLanguages = new Property(30, String.class, "keyboard_languages", false, "KEYBOARD_LANGUAGES");
        public final static Property KeyboardActiveLanguage = new Property(31, String.class, "keyboard_active_language", false, "KEYBOARD_ACTIVE_LANGUAGE");
        public final static Property KeyboardShowFocus = new Property(32, Boolean.class, "keyboard_show_focus", false, "KEYBOARD_SHOW_FOCUS");
        public final static Property KeyboardSize = new Property(33, Integer.class, "keyboard_size", false, "KEYBOARD_SIZE");
        /**
         * The ijk settings fill ordinals 34 to 45 without a gap, which maps them to parameters 35
         * to 46.
         */
        public final static Property IjkUseMediacodec = new Property(34, Boolean.class, "ijk_use_mediacodec", false, "IJK_USE_MEDIACODEC");
        public final static Property IjkMediacodecAutoRotate = new Property(35, Boolean.class, "ijk_mediacodec_auto_rotate", false, "IJK_MEDIACODEC_AUTO_ROTATE");
        public final static Property IjkFrameDrop = new Property(36, Boolean.class, "ijk_frame_drop", false, "IJK_FRAME_DROP");
        public final static Property IjkOpenslesEnabled = new Property(37, Boolean.class, "ijk_opensles_enabled", false, "IJK_OPENSLES_ENABLED");
        public final static Property IjkPixelFormat = new Property(38, String.class, "ijk_pixel_format", false, "IJK_PIXEL_FORMAT");
        public final static Property IjkMaxFps = new Property(39, Integer.class, "ijk_max_fps", false, "IJK_MAX_FPS");
        public final static Property IjkSafeMode = new Property(40, Integer.class, "ijk_safe_mode", false, "IJK_SAFE_MODE");
        public final static Property IjkAnalyzeDuration = new Property(41, Integer.class, "ijk_analyze_duration", false, "IJK_ANALYZE_DURATION");
        public final static Property IjkProbeSize = new Property(42, Integer.class, "ijk_probe_size", false, "IJK_PROBE_SIZE");
        public final static Property IjkFflags = new Property(43, String.class, "ijk_fflags", false, "IJK_FFLAGS");
        public final static Property IjkUserAgent = new Property(44, String.class, "ijk_user_agent", false, "IJK_USER_AGENT");
        public final static Property IjkInfBuffer = new Property(45, Boolean.class, "ijk_inf_buffer", false, "IJK_INF_BUFFER");
        /**
         * Ordinal 46 follows the ijk block directly, so this value is parameter 47.
         */
        public final static Property BrowserScalingMethod = new Property(46, Integer.class, "browser_scaling_method", false, "BROWSER_SCALING_METHOD");
        public final static Property RecommendationsServiceEnabled = new Property(47, Boolean.class, "recommendations_service_enabled", false, "RECOMMENDATIONS_SERVICE_ENABLED");
        public final static Property SettingsPasswordProtection = new Property(48, Boolean.class, "settings_password_protection", false, "SETTINGS_PASSWORD_PROTECTION");
        public final static Property TempDirForUpdates = new Property(49, String.class, "temp_dir_for_updates", false, "TEMP_DIR_FOR_UPDATES");
        /**
         * Ordinal 50 is the first of the two properties that readEntity(Cursor, int) sets through
         * setters after the constructor returns.
         */
        public final static Property TouchOverride = new Property(50, Boolean.class, "touch_override", false, "TOUCH_OVERRIDE");
        /**
         * The last ordinal is 51, so this value sits in cursor column offset+51 and statement
         * parameter 52; a column appended after it would take ordinal 52, column offset+52 and
         * parameter 53.
         */
        public final static Property VideoModule = new Property(51, String.class, "videoModule", false, "VIDEO_MODULE");
    }

    /**
     * Set only by the two-argument constructor and handed by attachEntity to each entity it
     * attaches.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession null, so entities attached through this DAO receive a null session.
     */
    public DBSettingsDao(DaoConfig config) {
        super(config);
    }

    public DBSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Passed to the base class and also kept here, because attachEntity reads this field.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS "settings", which leaves an existing table and
        // its rows untouched; false makes the statement fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the ordinals, from _id first to VIDEO_MODULE as the 52nd
        // column. No column carries NOT NULL, so each setting may be NULL, and because SQLite has
        // no boolean type, the Boolean settings are declared INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"settings\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APP_VERSION_CODE\" INTEGER ," + // 1: app_version_code
                "\"APP_PREV_VERSION_CODE\" INTEGER ," + // 2: app_prev_version_code
                "\"APP_MOD_VERSION\" TEXT ," + // 3: app_mod_version
                "\"FIRST_START\" INTEGER ," + // 4: firstStart
                "\"PROFILE_ID\" INTEGER ," + // 5: profile_id
                "\"DEBUG_THREADS\" INTEGER ," + // 6: debug_threads
                "\"DEBUG_STUB\" INTEGER ," + // 7: debug_stub
                "\"DEBUG_INJECTIONS\" INTEGER ," + // 8: debug_injections
                "\"DEBUG_RESOURCES\" INTEGER ," + // 9: debug_resources
                "\"VIDEO_ASPECT_RATIO\" INTEGER ," + // 10: video_aspect_ratio
                "\"APP_LANGUAGE\" TEXT ," + // 11: app_language
                "\"HIDE_NAVIGATION_BAR\" INTEGER ," + // 12: hide_navigation_bar
                "\"ALWAYS_SHOW_OVERLAY_BUTTONS\" INTEGER ," + // 13: always_show_overlay_buttons
                "\"ACTIVITY_HARDWARE_ACCELERATION\" INTEGER ," + // 14: activity_hardware_acceleration
                "\"SCREEN_ORIENTATION\" TEXT ," + // 15: screen_orientation
                "\"CONTROLS_DISPLAY_TIMEOUT\" INTEGER ," + // 16: controls_display_timeout
                "\"SETTINGS_PASSWORD\" TEXT ," + // 17: settings_password
                "\"RC_ENABLED\" INTEGER ," + // 18: rc_enabled
                "\"RC_DEVICE_NAME\" TEXT ," + // 19: rc_device_name
                "\"RC_PASSWORD\" TEXT ," + // 20: rc_password
                "\"AUTOSTART_ON_BOOT\" INTEGER ," + // 21: autostart_on_boot
                "\"UPNP_ENABLED\" INTEGER ," + // 22: upnp_enabled
                "\"PAUSE_MEDIA_IN_BACKGROUND\" INTEGER ," + // 23: pause_media_in_background
                "\"NETWORK_ENABLE_CACHE\" INTEGER ," + // 24: network_enable_cache
                "\"NETWORK_CACHE_SIZE\" INTEGER ," + // 25: network_cache_size
                "\"JAVASCRIPT_SHOW_ALERT\" INTEGER ," + // 26: javascript_show_alert
                "\"SOFT_KEYBOARD_IM\" INTEGER ," + // 27: soft_keyboard_im
                "\"KEYBOARD_TYPE\" INTEGER ," + // 28: keyboard_type
                "\"KEYBOARD_POS\" TEXT ," + // 29: keyboard_pos
                "\"KEYBOARD_LANGUAGES\" TEXT ," + // 30: keyboard_languages
                "\"KEYBOARD_ACTIVE_LANGUAGE\" TEXT ," + // 31: keyboard_active_language
                "\"KEYBOARD_SHOW_FOCUS\" INTEGER ," + // 32: keyboard_show_focus
                "\"KEYBOARD_SIZE\" INTEGER ," + // 33: keyboard_size
                "\"IJK_USE_MEDIACODEC\" INTEGER ," + // 34: ijk_use_mediacodec
                "\"IJK_MEDIACODEC_AUTO_ROTATE\" INTEGER ," + // 35: ijk_mediacodec_auto_rotate
                "\"IJK_FRAME_DROP\" INTEGER ," + // 36: ijk_frame_drop
                "\"IJK_OPENSLES_ENABLED\" INTEGER ," + // 37: ijk_opensles_enabled
                "\"IJK_PIXEL_FORMAT\" TEXT ," + // 38: ijk_pixel_format
                "\"IJK_MAX_FPS\" INTEGER ," + // 39: ijk_max_fps
                "\"IJK_SAFE_MODE\" INTEGER ," + // 40: ijk_safe_mode
                "\"IJK_ANALYZE_DURATION\" INTEGER ," + // 41: ijk_analyze_duration
                "\"IJK_PROBE_SIZE\" INTEGER ," + // 42: ijk_probe_size
                "\"IJK_FFLAGS\" TEXT ," + // 43: ijk_fflags
                "\"IJK_USER_AGENT\" TEXT ," + // 44: ijk_user_agent
                "\"IJK_INF_BUFFER\" INTEGER ," + // 45: ijk_inf_buffer
                "\"BROWSER_SCALING_METHOD\" INTEGER ," + // 46: browser_scaling_method
                "\"RECOMMENDATIONS_SERVICE_ENABLED\" INTEGER ," + // 47: recommendations_service_enabled
                "\"SETTINGS_PASSWORD_PROTECTION\" INTEGER ," + // 48: settings_password_protection
                "\"TEMP_DIR_FOR_UPDATES\" TEXT ," + // 49: temp_dir_for_updates
                "\"TOUCH_OVERRIDE\" INTEGER ," + // 50: touch_override
                "\"VIDEO_MODULE\" TEXT );"); // 51: videoModule
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; dropping removes the stored settings
        // rows together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"settings\"";
        db.execSQL(sql);
    }

    /**
     * Fills the 52 statement parameters from the entity; parameter n takes the property with
     * ordinal n-1, so appModVersion, ordinal 3, goes to parameter 4. Parameters left unbound stay
     * NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DBSettings entity) {
        // A reused statement keeps its earlier bindings; without clearing, a field skipped below
        // because it is null would be written with the previous entity's value instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL; _id is INTEGER PRIMARY KEY, so SQLite assigns a
            // new key on insert, and updateKeyAfterInsert copies it back.
            stmt.bindLong(1, id);
        }

        // SQLite statements bind integers only as long, so the Integer is unboxed and widened: a
        // value of 42 is bound as 42L.
        Integer appVersionCode = entity.getAppVersionCode();
        if (appVersionCode != null) {
            stmt.bindLong(2, appVersionCode);
        }

        // Bound to parameter 3 for ordinal 2, in the same way as the code above.
        Integer appPrevVersionCode = entity.getAppPrevVersionCode();
        if (appPrevVersionCode != null) {
            stmt.bindLong(3, appPrevVersionCode);
        }

        String appModVersion = entity.getAppModVersion();
        if (appModVersion != null) {
            // Text is bound unchanged with bindString; a string is written as NULL only when it is
            // null.
            stmt.bindString(4, appModVersion);
        }

        Boolean firstStart = entity.getFirstStart();
        if (firstStart != null) {
            // true is stored as 1 and false as 0, while a null Boolean is left NULL, so the column
            // keeps three states that readEntity maps back to true, false and null.
            stmt.bindLong(5, firstStart ? 1L: 0L);
        }

        Long profileId = entity.getProfileId();
        if (profileId != null) {
            // Already a Long, so it is bound without widening and may use the full 64-bit range.
            stmt.bindLong(6, profileId);
        }

        // The debug flags go to parameters 7, 8, 9 and 10 in that order, matching ordinals 6 to 9.
        Boolean debugThreads = entity.getDebugThreads();
        if (debugThreads != null) {
            stmt.bindLong(7, debugThreads ? 1L: 0L);
        }

        Boolean debugStub = entity.getDebugStub();
        if (debugStub != null) {
            stmt.bindLong(8, debugStub ? 1L: 0L);
        }

        Boolean debugInjections = entity.getDebugInjections();
        if (debugInjections != null) {
            stmt.bindLong(9, debugInjections ? 1L: 0L);
        }

        Boolean debugResources = entity.getDebugResources();
        if (debugResources != null) {
            stmt.bindLong(10, debugResources ? 1L: 0L);
        }

        Integer videoAspectRatio = entity.getVideoAspectRatio();
        if (videoAspectRatio != null) {
            stmt.bindLong(11, videoAspectRatio);
        }

        String appLanguage = entity.getAppLanguage();
        if (appLanguage != null) {
            stmt.bindString(12, appLanguage);
        }

        // A false hideNavigationBar is bound to parameter 13 as 0L; it is not the same as a null
        // one, which leaves parameter 13 NULL.
        Boolean hideNavigationBar = entity.getHideNavigationBar();
        if (hideNavigationBar != null) {
            stmt.bindLong(13, hideNavigationBar ? 1L: 0L);
        }

        Boolean alwaysShowOverlayButtons = entity.getAlwaysShowOverlayButtons();
        if (alwaysShowOverlayButtons != null) {
            stmt.bindLong(14, alwaysShowOverlayButtons ? 1L: 0L);
        }

        Integer activityHardwareAcceleration = entity.getActivityHardwareAcceleration();
        if (activityHardwareAcceleration != null) {
            stmt.bindLong(15, activityHardwareAcceleration);
        }

        String screenOrientation = entity.getScreenOrientation();
        if (screenOrientation != null) {
            stmt.bindString(16, screenOrientation);
        }

        Integer controlsDisplayTimeout = entity.getControlsDisplayTimeout();
        if (controlsDisplayTimeout != null) {
            stmt.bindLong(17, controlsDisplayTimeout);
        }

        String settingsPassword = entity.getSettingsPassword();
        if (settingsPassword != null) {
            stmt.bindString(18, settingsPassword);
        }

        // Parameter 19 carries rc_enabled, ordinal 18; shifting this index by one would write the
        // flag into RC_DEVICE_NAME, the next column.
        Boolean rcEnabled = entity.getRcEnabled();
        if (rcEnabled != null) {
            stmt.bindLong(19, rcEnabled ? 1L: 0L);
        }

        String rcDeviceName = entity.getRcDeviceName();
        if (rcDeviceName != null) {
            stmt.bindString(20, rcDeviceName);
        }

        // Parameter 21 sits between the rc_device_name text at 20 and the autostart flag at 22.
        String rcPassword = entity.getRcPassword();
        if (rcPassword != null) {
            stmt.bindString(21, rcPassword);
        }

        Boolean autostartOnBoot = entity.getAutostartOnBoot();
        if (autostartOnBoot != null) {
            stmt.bindLong(22, autostartOnBoot ? 1L: 0L);
        }

        Boolean upnpEnabled = entity.getUpnpEnabled();
        if (upnpEnabled != null) {
            stmt.bindLong(23, upnpEnabled ? 1L: 0L);
        }

        Boolean pauseMediaInBackground = entity.getPauseMediaInBackground();
        if (pauseMediaInBackground != null) {
            stmt.bindLong(24, pauseMediaInBackground ? 1L: 0L);
        }

        Boolean networkEnableCache = entity.getNetworkEnableCache();
        if (networkEnableCache != null) {
            stmt.bindLong(25, networkEnableCache ? 1L: 0L);
        }

        // Parameter 26, ordinal 25, comes right after the network cache flag at 25.
        Integer networkCacheSize = entity.getNetworkCacheSize();
        if (networkCacheSize != null) {
            stmt.bindLong(26, networkCacheSize);
        }

        Boolean javascriptShowAlert = entity.getJavascriptShowAlert();
        if (javascriptShowAlert != null) {
            stmt.bindLong(27, javascriptShowAlert ? 1L: 0L);
        }

        Integer softKeyboardIm = entity.getSoftKeyboardIm();
        if (softKeyboardIm != null) {
            stmt.bindLong(28, softKeyboardIm);
        }

        Integer keyboardType = entity.getKeyboardType();
        if (keyboardType != null) {
            stmt.bindLong(29, keyboardType);
        }

        // The keyboard position, language list and active language are three consecutive TEXT
        // parameters, 30 to 32.
        String keyboardPos = entity.getKeyboardPos();
        if (keyboardPos != null) {
            stmt.bindString(30, keyboardPos);
        }

        String keyboardLanguages = entity.getKeyboardLanguages();
        if (keyboardLanguages != null) {
            stmt.bindString(31, keyboardLanguages);
        }

        String keyboardActiveLanguage = entity.getKeyboardActiveLanguage();
        if (keyboardActiveLanguage != null) {
            stmt.bindString(32, keyboardActiveLanguage);
        }

        Boolean keyboardShowFocus = entity.getKeyboardShowFocus();
        if (keyboardShowFocus != null) {
            stmt.bindLong(33, keyboardShowFocus ? 1L: 0L);
        }

        Integer keyboardSize = entity.getKeyboardSize();
        if (keyboardSize != null) {
            stmt.bindLong(34, keyboardSize);
        }

        // From here to ijkInfBuffer, the ijk settings take consecutive parameters 35 to 46,
        // matching ordinals 34 to 45.
        Boolean ijkUseMediacodec = entity.getIjkUseMediacodec();
        if (ijkUseMediacodec != null) {
            stmt.bindLong(35, ijkUseMediacodec ? 1L: 0L);
        }

        Boolean ijkMediacodecAutoRotate = entity.getIjkMediacodecAutoRotate();
        if (ijkMediacodecAutoRotate != null) {
            stmt.bindLong(36, ijkMediacodecAutoRotate ? 1L: 0L);
        }

        Boolean ijkFrameDrop = entity.getIjkFrameDrop();
        if (ijkFrameDrop != null) {
            stmt.bindLong(37, ijkFrameDrop ? 1L: 0L);
        }

        Boolean ijkOpenslesEnabled = entity.getIjkOpenslesEnabled();
        if (ijkOpenslesEnabled != null) {
            stmt.bindLong(38, ijkOpenslesEnabled ? 1L: 0L);
        }

        String ijkPixelFormat = entity.getIjkPixelFormat();
        if (ijkPixelFormat != null) {
            stmt.bindString(39, ijkPixelFormat);
        }

        Integer ijkMaxFps = entity.getIjkMaxFps();
        if (ijkMaxFps != null) {
            stmt.bindLong(40, ijkMaxFps);
        }

        Integer ijkSafeMode = entity.getIjkSafeMode();
        if (ijkSafeMode != null) {
            stmt.bindLong(41, ijkSafeMode);
        }

        // The analyze duration and probe size are Integers bound at 42 and 43, widened to long
        // like the other Integer settings.
        Integer ijkAnalyzeDuration = entity.getIjkAnalyzeDuration();
        if (ijkAnalyzeDuration != null) {
            stmt.bindLong(42, ijkAnalyzeDuration);
        }

        Integer ijkProbeSize = entity.getIjkProbeSize();
        if (ijkProbeSize != null) {
            stmt.bindLong(43, ijkProbeSize);
        }

        String ijkFflags = entity.getIjkFflags();
        if (ijkFflags != null) {
            stmt.bindString(44, ijkFflags);
        }

        String ijkUserAgent = entity.getIjkUserAgent();
        if (ijkUserAgent != null) {
            stmt.bindString(45, ijkUserAgent);
        }

        Boolean ijkInfBuffer = entity.getIjkInfBuffer();
        if (ijkInfBuffer != null) {
            stmt.bindLong(46, ijkInfBuffer ? 1L: 0L);
        }

        Integer browserScalingMethod = entity.getBrowserScalingMethod();
        if (browserScalingMethod != null) {
            stmt.bindLong(47, browserScalingMethod);
        }

        Boolean recommendationsServiceEnabled = entity.getRecommendationsServiceEnabled();
        if (recommendationsServiceEnabled != null) {
            stmt.bindLong(48, recommendationsServiceEnabled ? 1L: 0L);
        }

        // Parameter 49, ordinal 48; the last three settings follow at 50, 51 and 52.
        Boolean settingsPasswordProtection = entity.getSettingsPasswordProtection();
        if (settingsPasswordProtection != null) {
            stmt.bindLong(49, settingsPasswordProtection ? 1L: 0L);
        }

        String tempDirForUpdates = entity.getTempDirForUpdates();
        if (tempDirForUpdates != null) {
            stmt.bindString(50, tempDirForUpdates);
        }

        // touch_override is bound at parameter 51 like the other settings, even though
        // readEntity(Cursor, int) sets it after construction rather than through the constructor.
        Boolean touchOverride = entity.getTouchOverride();
        if (touchOverride != null) {
            stmt.bindLong(51, touchOverride ? 1L: 0L);
        }

        // Parameter 52 is the highest index bound and matches the 52 columns declared in
        // createTable.
        String videoModule = entity.getVideoModule();
        if (videoModule != null) {
            stmt.bindString(52, videoModule);
        }
    }

    /**
     * Makes the same 52 bindings on a raw Android SQLiteStatement; the base class chooses the
     * overload that matches the statement it holds, so both bodies must stay identical in order
     * and encoding.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DBSettings entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer appVersionCode = entity.getAppVersionCode();
        if (appVersionCode != null) {
            stmt.bindLong(2, appVersionCode);
        }

        Integer appPrevVersionCode = entity.getAppPrevVersionCode();
        if (appPrevVersionCode != null) {
            stmt.bindLong(3, appPrevVersionCode);
        }

        String appModVersion = entity.getAppModVersion();
        if (appModVersion != null) {
            stmt.bindString(4, appModVersion);
        }

        // FIRST_START receives 1L or 0L exactly as in the other overload; encoding it differently
        // here would make values read back differently depending on which statement path wrote
        // them.
        Boolean firstStart = entity.getFirstStart();
        if (firstStart != null) {
            stmt.bindLong(5, firstStart ? 1L: 0L);
        }

        Long profileId = entity.getProfileId();
        if (profileId != null) {
            stmt.bindLong(6, profileId);
        }

        Boolean debugThreads = entity.getDebugThreads();
        if (debugThreads != null) {
            stmt.bindLong(7, debugThreads ? 1L: 0L);
        }

        Boolean debugStub = entity.getDebugStub();
        if (debugStub != null) {
            stmt.bindLong(8, debugStub ? 1L: 0L);
        }

        Boolean debugInjections = entity.getDebugInjections();
        if (debugInjections != null) {
            stmt.bindLong(9, debugInjections ? 1L: 0L);
        }

        Boolean debugResources = entity.getDebugResources();
        if (debugResources != null) {
            stmt.bindLong(10, debugResources ? 1L: 0L);
        }

        Integer videoAspectRatio = entity.getVideoAspectRatio();
        if (videoAspectRatio != null) {
            stmt.bindLong(11, videoAspectRatio);
        }

        String appLanguage = entity.getAppLanguage();
        if (appLanguage != null) {
            stmt.bindString(12, appLanguage);
        }

        Boolean hideNavigationBar = entity.getHideNavigationBar();
        if (hideNavigationBar != null) {
            stmt.bindLong(13, hideNavigationBar ? 1L: 0L);
        }

        Boolean alwaysShowOverlayButtons = entity.getAlwaysShowOverlayButtons();
        if (alwaysShowOverlayButtons != null) {
            stmt.bindLong(14, alwaysShowOverlayButtons ? 1L: 0L);
        }

        Integer activityHardwareAcceleration = entity.getActivityHardwareAcceleration();
        if (activityHardwareAcceleration != null) {
            stmt.bindLong(15, activityHardwareAcceleration);
        }

        String screenOrientation = entity.getScreenOrientation();
        if (screenOrientation != null) {
            stmt.bindString(16, screenOrientation);
        }

        Integer controlsDisplayTimeout = entity.getControlsDisplayTimeout();
        if (controlsDisplayTimeout != null) {
            stmt.bindLong(17, controlsDisplayTimeout);
        }

        String settingsPassword = entity.getSettingsPassword();
        if (settingsPassword != null) {
            stmt.bindString(18, settingsPassword);
        }

        // Parameter 19 again holds rc_enabled, ordinal 18, which must match the DatabaseStatement
        // overload.
        Boolean rcEnabled = entity.getRcEnabled();
        if (rcEnabled != null) {
            stmt.bindLong(19, rcEnabled ? 1L: 0L);
        }

        String rcDeviceName = entity.getRcDeviceName();
        if (rcDeviceName != null) {
            stmt.bindString(20, rcDeviceName);
        }

        String rcPassword = entity.getRcPassword();
        if (rcPassword != null) {
            stmt.bindString(21, rcPassword);
        }

        Boolean autostartOnBoot = entity.getAutostartOnBoot();
        if (autostartOnBoot != null) {
            stmt.bindLong(22, autostartOnBoot ? 1L: 0L);
        }

        Boolean upnpEnabled = entity.getUpnpEnabled();
        if (upnpEnabled != null) {
            stmt.bindLong(23, upnpEnabled ? 1L: 0L);
        }

        Boolean pauseMediaInBackground = entity.getPauseMediaInBackground();
        if (pauseMediaInBackground != null) {
            stmt.bindLong(24, pauseMediaInBackground ? 1L: 0L);
        }

        Boolean networkEnableCache = entity.getNetworkEnableCache();
        if (networkEnableCache != null) {
            stmt.bindLong(25, networkEnableCache ? 1L: 0L);
        }

        // Parameter 26 for the Integer network_cache_size, widened to long as in the other
        // overload.
        Integer networkCacheSize = entity.getNetworkCacheSize();
        if (networkCacheSize != null) {
            stmt.bindLong(26, networkCacheSize);
        }

        Boolean javascriptShowAlert = entity.getJavascriptShowAlert();
        if (javascriptShowAlert != null) {
            stmt.bindLong(27, javascriptShowAlert ? 1L: 0L);
        }

        Integer softKeyboardIm = entity.getSoftKeyboardIm();
        if (softKeyboardIm != null) {
            stmt.bindLong(28, softKeyboardIm);
        }

        Integer keyboardType = entity.getKeyboardType();
        if (keyboardType != null) {
            stmt.bindLong(29, keyboardType);
        }

        String keyboardPos = entity.getKeyboardPos();
        if (keyboardPos != null) {
            stmt.bindString(30, keyboardPos);
        }

        String keyboardLanguages = entity.getKeyboardLanguages();
        if (keyboardLanguages != null) {
            stmt.bindString(31, keyboardLanguages);
        }

        String keyboardActiveLanguage = entity.getKeyboardActiveLanguage();
        if (keyboardActiveLanguage != null) {
            stmt.bindString(32, keyboardActiveLanguage);
        }

        Boolean keyboardShowFocus = entity.getKeyboardShowFocus();
        if (keyboardShowFocus != null) {
            stmt.bindLong(33, keyboardShowFocus ? 1L: 0L);
        }

        Integer keyboardSize = entity.getKeyboardSize();
        if (keyboardSize != null) {
            stmt.bindLong(34, keyboardSize);
        }

        Boolean ijkUseMediacodec = entity.getIjkUseMediacodec();
        if (ijkUseMediacodec != null) {
            stmt.bindLong(35, ijkUseMediacodec ? 1L: 0L);
        }

        Boolean ijkMediacodecAutoRotate = entity.getIjkMediacodecAutoRotate();
        if (ijkMediacodecAutoRotate != null) {
            stmt.bindLong(36, ijkMediacodecAutoRotate ? 1L: 0L);
        }

        Boolean ijkFrameDrop = entity.getIjkFrameDrop();
        if (ijkFrameDrop != null) {
            stmt.bindLong(37, ijkFrameDrop ? 1L: 0L);
        }

        Boolean ijkOpenslesEnabled = entity.getIjkOpenslesEnabled();
        if (ijkOpenslesEnabled != null) {
            stmt.bindLong(38, ijkOpenslesEnabled ? 1L: 0L);
        }

        // The pixel format text is parameter 39, ordinal 38, within the ijk block.
        String ijkPixelFormat = entity.getIjkPixelFormat();
        if (ijkPixelFormat != null) {
            stmt.bindString(39, ijkPixelFormat);
        }

        Integer ijkMaxFps = entity.getIjkMaxFps();
        if (ijkMaxFps != null) {
            stmt.bindLong(40, ijkMaxFps);
        }

        Integer ijkSafeMode = entity.getIjkSafeMode();
        if (ijkSafeMode != null) {
            stmt.bindLong(41, ijkSafeMode);
        }

        Integer ijkAnalyzeDuration = entity.getIjkAnalyzeDuration();
        if (ijkAnalyzeDuration != null) {
            stmt.bindLong(42, ijkAnalyzeDuration);
        }

        Integer ijkProbeSize = entity.getIjkProbeSize();
        if (ijkProbeSize != null) {
            stmt.bindLong(43, ijkProbeSize);
        }

        String ijkFflags = entity.getIjkFflags();
        if (ijkFflags != null) {
            stmt.bindString(44, ijkFflags);
        }

        String ijkUserAgent = entity.getIjkUserAgent();
        if (ijkUserAgent != null) {
            stmt.bindString(45, ijkUserAgent);
        }

        Boolean ijkInfBuffer = entity.getIjkInfBuffer();
        if (ijkInfBuffer != null) {
            stmt.bindLong(46, ijkInfBuffer ? 1L: 0L);
        }

        Integer browserScalingMethod = entity.getBrowserScalingMethod();
        if (browserScalingMethod != null) {
            stmt.bindLong(47, browserScalingMethod);
        }

        Boolean recommendationsServiceEnabled = entity.getRecommendationsServiceEnabled();
        if (recommendationsServiceEnabled != null) {
            stmt.bindLong(48, recommendationsServiceEnabled ? 1L: 0L);
        }

        Boolean settingsPasswordProtection = entity.getSettingsPasswordProtection();
        if (settingsPasswordProtection != null) {
            stmt.bindLong(49, settingsPasswordProtection ? 1L: 0L);
        }

        String tempDirForUpdates = entity.getTempDirForUpdates();
        if (tempDirForUpdates != null) {
            stmt.bindString(50, tempDirForUpdates);
        }

        Boolean touchOverride = entity.getTouchOverride();
        if (touchOverride != null) {
            stmt.bindLong(51, touchOverride ? 1L: 0L);
        }

        // Parameter 52 ends this overload, just as it ends the DatabaseStatement one.
        String videoModule = entity.getVideoModule();
        if (videoModule != null) {
            stmt.bindString(52, videoModule);
        }
    }

    @Override
    protected final void attachEntity(DBSettings entity) {
        // Lets the base class attach the entity first, then gives the entity the session, which is
        // null if the one-argument constructor built this DAO.
        super.attachEntity(entity);
        entity.setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset as the key, giving null when it is NULL, without
        // building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DBSettings readEntity(Cursor cursor, int offset) {
        // The constructor takes ordinals 0 to 49 in positional order, ending at
        // temp_dir_for_updates; a shifted argument would put one setting's value into another
        // setting of the same type.
        DBSettings entity = new DBSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // app_version_code
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // app_prev_version_code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // app_mod_version
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // firstStart
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // profile_id
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // debug_threads
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // debug_stub
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // debug_injections
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // debug_resources
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // video_aspect_ratio
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // app_language
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // hide_navigation_bar
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // always_show_overlay_buttons
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // activity_hardware_acceleration
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // screen_orientation
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // controls_display_timeout
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // settings_password
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // rc_enabled
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // rc_device_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // rc_password
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // autostart_on_boot
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // upnp_enabled
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // pause_media_in_background
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // network_enable_cache
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // network_cache_size
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // javascript_show_alert
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // soft_keyboard_im
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // keyboard_type
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // keyboard_pos
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // keyboard_languages
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // keyboard_active_language
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // keyboard_show_focus
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // keyboard_size
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // ijk_use_mediacodec
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // ijk_mediacodec_auto_rotate
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0, // ijk_frame_drop
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // ijk_opensles_enabled
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // ijk_pixel_format
            cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39), // ijk_max_fps
            cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40), // ijk_safe_mode
            cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41), // ijk_analyze_duration
            cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42), // ijk_probe_size
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // ijk_fflags
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // ijk_user_agent
            cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0, // ijk_inf_buffer
            cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46), // browser_scaling_method
            cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0, // recommendations_service_enabled
            cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0, // settings_password_protection
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49) // temp_dir_for_updates
        );
        // touch_override and videoModule, ordinals 50 and 51, are not constructor arguments and
        // are set here after construction; without these two lines they would keep whatever the
        // constructor gives them.
        entity.setTouchOverride(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        entity.setVideoModule(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DBSettings entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppVersionCode(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAppPrevVersionCode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAppModVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getShort(...) != 0 turns a stored 0 into false and a stored 1 into true; a NULL column
        // gives null, not false, because isNull is checked first.
        entity.setFirstStart(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        // profile_id is read with getLong, matching its Long type and the bindLong used to write
        // it.
        entity.setProfileId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDebugThreads(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setDebugStub(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDebugInjections(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setDebugResources(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setVideoAspectRatio(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        // getString is reached only for non-NULL columns, so null comes solely from the isNull
        // check.
        entity.setAppLanguage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHideNavigationBar(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setAlwaysShowOverlayButtons(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setActivityHardwareAcceleration(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setScreenOrientation(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Integer settings such as this one use getInt on offset+16, mirroring the widened
        // bindLong at parameter 17.
        entity.setControlsDisplayTimeout(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSettingsPassword(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRcEnabled(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setRcDeviceName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRcPassword(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAutostartOnBoot(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setUpnpEnabled(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setPauseMediaInBackground(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setNetworkEnableCache(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setNetworkCacheSize(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setJavascriptShowAlert(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setSoftKeyboardIm(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setKeyboardType(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setKeyboardPos(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setKeyboardLanguages(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setKeyboardActiveLanguage(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // The keyboard focus flag at offset+32 is decoded the same way as the other Boolean
        // columns.
        entity.setKeyboardShowFocus(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        entity.setKeyboardSize(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setIjkUseMediacodec(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setIjkMediacodecAutoRotate(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        entity.setIjkFrameDrop(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
        entity.setIjkOpenslesEnabled(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setIjkPixelFormat(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setIjkMaxFps(cursor.isNull(offset + 39) ? null : cursor.getInt(offset + 39));
        entity.setIjkSafeMode(cursor.isNull(offset + 40) ? null : cursor.getInt(offset + 40));
        entity.setIjkAnalyzeDuration(cursor.isNull(offset + 41) ? null : cursor.getInt(offset + 41));
        entity.setIjkProbeSize(cursor.isNull(offset + 42) ? null : cursor.getInt(offset + 42));
        entity.setIjkFflags(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setIjkUserAgent(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // The ijk block ends here at offset+45, matching parameter 46 on the write side.
        entity.setIjkInfBuffer(cursor.isNull(offset + 45) ? null : cursor.getShort(offset + 45) != 0);
        entity.setBrowserScalingMethod(cursor.isNull(offset + 46) ? null : cursor.getInt(offset + 46));
        entity.setRecommendationsServiceEnabled(cursor.isNull(offset + 47) ? null : cursor.getShort(offset + 47) != 0);
        entity.setSettingsPasswordProtection(cursor.isNull(offset + 48) ? null : cursor.getShort(offset + 48) != 0);
        entity.setTempDirForUpdates(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // Ordinal 50 is read from offset+50, just as the other readEntity reads it after
        // construction.
        entity.setTouchOverride(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        // offset+51 is the highest column this DAO reads from a row.
        entity.setVideoModule(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
     }

    @Override
    protected final Long updateKeyAfterInsert(DBSettings entity, long rowId) {
        // _id aliases SQLite's rowid, so the rowId from the insert is the key: an insert numbered
        // 12 sets the entity's id to 12 and returns 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DBSettings entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DBSettings entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument; true means
        // the object already carries an _id value.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
