/*
 * Holds the application settings as one greenDAO row: a flat set of nullable columns for versions,
 * debug switches, display, remote-control, keyboard, ijk and update options, each reached by a
 * plain getter and setter. Every column but id is marked @Expose, so a Gson instance that honours
 * the annotation exports and imports them while id and the transient session fields stay out.
 * setDaoSession caches the settings DAO, and refresh and delete depend on it, throwing
 * DaoException while detached. getRemoteControlKey reads the same field as getRcPassword.
 */
package com.telvovia.stbemu.database;

import com.google.gson.annotations.Expose;
import com.telvovia.stbemu.BaseDbRecord;

import org.greenrobot.greendao.DaoException;

public class DBSettings extends BaseDbRecord {

    private Long id;
    /**
     * All columns are wrapper types, so any of them is null on a row built with the no-argument
     * constructor or missing from imported JSON, and callers that unbox must handle that.
     */
    @Expose
    private Integer app_version_code;
    /**
     * Kept beside app_version_code; no method here copies one into the other, so setting
     * app_version_code leaves this value as it was.
     */
    @Expose
    private Integer app_prev_version_code;
    @Expose
    private String app_mod_version;
    @Expose
    private Boolean firstStart;
    /**
     * A bare Long, not a to-one relation like DBProfileChannel.profile, so nothing here checks
     * that a matching profile row exists.
     */
    @Expose
    private Long profile_id;
    @Expose
    private Boolean debug_threads;
    @Expose
    private Boolean debug_stub;
    @Expose
    private Boolean debug_injections;
    @Expose
    private Boolean debug_resources;
    @Expose
    private Integer video_aspect_ratio;
    @Expose
    private String app_language;
    @Expose
    private Boolean hide_navigation_bar;
    @Expose
    private Boolean always_show_overlay_buttons;
    @Expose
    private Integer activity_hardware_acceleration;
    @Expose
    private String screen_orientation;
    @Expose
    private Integer controls_display_timeout;
    /**
     * Stored as given and exposed to Gson like every other column; settings_password_protection is
     * a separate field that nothing here derives from it.
     */
    @Expose
    private String settings_password;
    @Expose
    private Boolean rc_enabled;
    @Expose
    private String rc_device_name;
    /**
     * Also returned by getRemoteControlKey, so that getter and getRcPassword always return the
     * same value.
     */
    @Expose
    private String rc_password;
    @Expose
    private Boolean autostart_on_boot;
    @Expose
    private Boolean upnp_enabled;
    @Expose
    private Boolean pause_media_in_background;
    @Expose
    private Boolean network_enable_cache;
    @Expose
    private Integer network_cache_size;
    @Expose
    private Boolean javascript_show_alert;
    @Expose
    private Integer soft_keyboard_im;
    @Expose
    private Integer keyboard_type;
    @Expose
    private String keyboard_pos;
    @Expose
    private String keyboard_languages;
    /**
     * A separate string from keyboard_languages; nothing here checks that it appears among them.
     */
    @Expose
    private String keyboard_active_language;
    @Expose
    private Boolean keyboard_show_focus;
    @Expose
    private Integer keyboard_size;
    @Expose
    private Boolean ijk_use_mediacodec;
    /**
     * Stored independently of ijk_use_mediacodec; nothing in this class ties the two.
     */
    @Expose
    private Boolean ijk_mediacodec_auto_rotate;
    @Expose
    private Boolean ijk_frame_drop;
    @Expose
    private Boolean ijk_opensles_enabled;
    @Expose
    private String ijk_pixel_format;
    @Expose
    private Integer ijk_max_fps;
    @Expose
    private Integer ijk_safe_mode;
    @Expose
    private Integer ijk_analyze_duration;
    @Expose
    private Integer ijk_probe_size;
    @Expose
    private String ijk_fflags;
    @Expose
    private String ijk_user_agent;
    @Expose
    private Boolean ijk_inf_buffer;
    @Expose
    private Integer browser_scaling_method;
    @Expose
    private Boolean recommendations_service_enabled;
    @Expose
    private Boolean settings_password_protection;
    /**
     * Stored as any string; nothing in this class checks it.
     */
    @Expose
    private String temp_dir_for_updates;
    /** Whether every pointer, not only a finger, takes MainActivity's touch path. */
    @Expose
    private Boolean touch_override;
    /** The player module chosen in the common settings; changing it asks for a restart. */
    @Expose
    private String videoModule;
    /**
     * transient keeps the session and DAO out of Java serialization and default Gson output, so a
     * copy made from JSON starts detached.
     */
    private transient DaoSession daoSession;
    /** Used for active entity operations. */
    private transient DBSettingsDao myDao;

    /**
     * Assigns each argument to the field of the same name; many neighbouring parameters share a
     * type, so swapping two Boolean or Integer arguments compiles without error and stores the
     * values in the wrong columns.
     */
    public DBSettings(Long id, Integer app_version_code, Integer app_prev_version_code,
                      String app_mod_version, Boolean firstStart, Long profile_id,
                      Boolean debug_threads, Boolean debug_stub, Boolean debug_injections,
                      Boolean debug_resources, Integer video_aspect_ratio, String app_language,
                      Boolean hide_navigation_bar, Boolean always_show_overlay_buttons,
                      Integer activity_hardware_acceleration, String screen_orientation,
                      Integer controls_display_timeout, String settings_password,
                      Boolean rc_enabled, String rc_device_name, String rc_password,
                      Boolean autostart_on_boot, Boolean upnp_enabled,
                      Boolean pause_media_in_background, Boolean network_enable_cache,
                      Integer network_cache_size, Boolean javascript_show_alert,
                      Integer soft_keyboard_im, Integer keyboard_type, String keyboard_pos,
                      String keyboard_languages, String keyboard_active_language,
                      Boolean keyboard_show_focus, Integer keyboard_size,
                      Boolean ijk_use_mediacodec, Boolean ijk_mediacodec_auto_rotate,
                      Boolean ijk_frame_drop, Boolean ijk_opensles_enabled,
                      String ijk_pixel_format, Integer ijk_max_fps, Integer ijk_safe_mode,
                      Integer ijk_analyze_duration, Integer ijk_probe_size, String ijk_fflags,
                      String ijk_user_agent, Boolean ijk_inf_buffer, Integer browser_scaling_method,
                      Boolean recommendations_service_enabled,
                      Boolean settings_password_protection,
                      String temp_dir_for_updates) {
        this.id = id;
        this.app_version_code = app_version_code;
        this.app_prev_version_code = app_prev_version_code;
        this.app_mod_version = app_mod_version;
        this.firstStart = firstStart;
        this.profile_id = profile_id;
        this.debug_threads = debug_threads;
        this.debug_stub = debug_stub;
        this.debug_injections = debug_injections;
        this.debug_resources = debug_resources;
        this.video_aspect_ratio = video_aspect_ratio;
        this.app_language = app_language;
        this.hide_navigation_bar = hide_navigation_bar;
        this.always_show_overlay_buttons = always_show_overlay_buttons;
        this.activity_hardware_acceleration = activity_hardware_acceleration;
        this.screen_orientation = screen_orientation;
        this.controls_display_timeout = controls_display_timeout;
        this.settings_password = settings_password;
        this.rc_enabled = rc_enabled;
        this.rc_device_name = rc_device_name;
        this.rc_password = rc_password;
        this.autostart_on_boot = autostart_on_boot;
        this.upnp_enabled = upnp_enabled;
        this.pause_media_in_background = pause_media_in_background;
        this.network_enable_cache = network_enable_cache;
        this.network_cache_size = network_cache_size;
        this.javascript_show_alert = javascript_show_alert;
        this.soft_keyboard_im = soft_keyboard_im;
        this.keyboard_type = keyboard_type;
        this.keyboard_pos = keyboard_pos;
        this.keyboard_languages = keyboard_languages;
        this.keyboard_active_language = keyboard_active_language;
        this.keyboard_show_focus = keyboard_show_focus;
        this.keyboard_size = keyboard_size;
        this.ijk_use_mediacodec = ijk_use_mediacodec;
        this.ijk_mediacodec_auto_rotate = ijk_mediacodec_auto_rotate;
        this.ijk_frame_drop = ijk_frame_drop;
        this.ijk_opensles_enabled = ijk_opensles_enabled;
        this.ijk_pixel_format = ijk_pixel_format;
        this.ijk_max_fps = ijk_max_fps;
        this.ijk_safe_mode = ijk_safe_mode;
        this.ijk_analyze_duration = ijk_analyze_duration;
        this.ijk_probe_size = ijk_probe_size;
        this.ijk_fflags = ijk_fflags;
        this.ijk_user_agent = ijk_user_agent;
        this.ijk_inf_buffer = ijk_inf_buffer;
        this.browser_scaling_method = browser_scaling_method;
        this.recommendations_service_enabled = recommendations_service_enabled;
        this.settings_password_protection = settings_password_protection;
        this.temp_dir_for_updates = temp_dir_for_updates;
    }

    /**
     * Every column starts null; Gson also uses a no-argument constructor when one exists, so
     * fields absent from imported JSON stay null.
     */
    public DBSettings() {

    }
    /**
     * A null session also clears myDao, which is what refresh and delete check.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSettingsDao() : null;
    }
    /**
     * Returns the stored flag only and never looks at settings_password, so true alongside a null
     * password is possible.
     */
    public Boolean getSettingsPasswordProtection() {
        return this.settings_password_protection;
    }
    public void setSettingsPasswordProtection(Boolean settings_password_protection) {
        this.settings_password_protection = settings_password_protection;
    }
    public Boolean getRecommendationsServiceEnabled() {
        return this.recommendations_service_enabled;
    }
    public void setRecommendationsServiceEnabled(Boolean recommendations_service_enabled) {
        this.recommendations_service_enabled = recommendations_service_enabled;
    }
    public Integer getBrowserScalingMethod() {
        return this.browser_scaling_method;
    }
    public void setBrowserScalingMethod(Integer browser_scaling_method) {
        this.browser_scaling_method = browser_scaling_method;
    }
    public Boolean getIjkInfBuffer() {
        return this.ijk_inf_buffer;
    }
    public void setIjkInfBuffer(Boolean ijk_inf_buffer) {
        this.ijk_inf_buffer = ijk_inf_buffer;
    }
    public String getIjkUserAgent() {
        return this.ijk_user_agent;
    }
    public void setIjkUserAgent(String ijk_user_agent) {
        this.ijk_user_agent = ijk_user_agent;
    }
    public String getIjkFflags() {
        return this.ijk_fflags;
    }
    public void setIjkFflags(String ijk_fflags) {
        this.ijk_fflags = ijk_fflags;
    }
    public Integer getIjkProbeSize() {
        return this.ijk_probe_size;
    }
    public void setIjkProbeSize(Integer ijk_probe_size) {
        this.ijk_probe_size = ijk_probe_size;
    }
    public Integer getIjkAnalyzeDuration() {
        return this.ijk_analyze_duration;
    }
    public void setIjkAnalyzeDuration(Integer ijk_analyze_duration) {
        this.ijk_analyze_duration = ijk_analyze_duration;
    }
    public Integer getIjkSafeMode() {
        return this.ijk_safe_mode;
    }
    public void setIjkSafeMode(Integer ijk_safe_mode) {
        this.ijk_safe_mode = ijk_safe_mode;
    }
    public Integer getIjkMaxFps() {
        return this.ijk_max_fps;
    }
    public void setIjkMaxFps(Integer ijk_max_fps) {
        this.ijk_max_fps = ijk_max_fps;
    }
    public String getIjkPixelFormat() {
        return this.ijk_pixel_format;
    }
    public void setIjkPixelFormat(String ijk_pixel_format) {
        this.ijk_pixel_format = ijk_pixel_format;
    }
    public Boolean getIjkOpenslesEnabled() {
        return this.ijk_opensles_enabled;
    }
    public void setIjkOpenslesEnabled(Boolean ijk_opensles_enabled) {
        this.ijk_opensles_enabled = ijk_opensles_enabled;
    }
    public Boolean getIjkFrameDrop() {
        return this.ijk_frame_drop;
    }
    public void setIjkFrameDrop(Boolean ijk_frame_drop) {
        this.ijk_frame_drop = ijk_frame_drop;
    }
    public Boolean getIjkMediacodecAutoRotate() {
        return this.ijk_mediacodec_auto_rotate;
    }
    public void setIjkMediacodecAutoRotate(Boolean ijk_mediacodec_auto_rotate) {
        this.ijk_mediacodec_auto_rotate = ijk_mediacodec_auto_rotate;
    }
    public Boolean getIjkUseMediacodec() {
        return this.ijk_use_mediacodec;
    }
    public void setIjkUseMediacodec(Boolean ijk_use_mediacodec) {
        this.ijk_use_mediacodec = ijk_use_mediacodec;
    }
    public Integer getKeyboardSize() {
        return this.keyboard_size;
    }
    public void setKeyboardSize(Integer keyboard_size) {
        this.keyboard_size = keyboard_size;
    }
    public Boolean getKeyboardShowFocus() {
        return this.keyboard_show_focus;
    }
    public void setKeyboardShowFocus(Boolean keyboard_show_focus) {
        this.keyboard_show_focus = keyboard_show_focus;
    }
    public String getKeyboardActiveLanguage() {
        return this.keyboard_active_language;
    }
    public void setKeyboardActiveLanguage(String keyboard_active_language) {
        this.keyboard_active_language = keyboard_active_language;
    }
    public String getKeyboardLanguages() {
        return this.keyboard_languages;
    }
    public void setKeyboardLanguages(String keyboard_languages) {
        this.keyboard_languages = keyboard_languages;
    }
    public String getKeyboardPos() {
        return this.keyboard_pos;
    }
    public void setKeyboardPos(String keyboard_pos) {
        this.keyboard_pos = keyboard_pos;
    }
    public Integer getKeyboardType() {
        return this.keyboard_type;
    }
    public void setKeyboardType(Integer keyboard_type) {
        this.keyboard_type = keyboard_type;
    }
    public Integer getSoftKeyboardIm() {
        return this.soft_keyboard_im;
    }
    public void setSoftKeyboardIm(Integer soft_keyboard_im) {
        this.soft_keyboard_im = soft_keyboard_im;
    }
    public Boolean getJavascriptShowAlert() {
        return this.javascript_show_alert;
    }
    public void setJavascriptShowAlert(Boolean javascript_show_alert) {
        this.javascript_show_alert = javascript_show_alert;
    }
    /**
     * Returns the size whether or not getNetworkEnableCache is true: with the flag false and a
     * size of 50 this still returns 50, as the class applies no rule between them.
     */
    public Integer getNetworkCacheSize() {
        return this.network_cache_size;
    }
    public void setNetworkCacheSize(Integer network_cache_size) {
        this.network_cache_size = network_cache_size;
    }
    public Boolean getNetworkEnableCache() {
        return this.network_enable_cache;
    }
    public void setNetworkEnableCache(Boolean network_enable_cache) {
        this.network_enable_cache = network_enable_cache;
    }
    public Boolean getPauseMediaInBackground() {
        return this.pause_media_in_background;
    }
    public void setPauseMediaInBackground(Boolean pause_media_in_background) {
        this.pause_media_in_background = pause_media_in_background;
    }
    public Boolean getUpnpEnabled() {
        return this.upnp_enabled;
    }
    public void setUpnpEnabled(Boolean upnp_enabled) {
        this.upnp_enabled = upnp_enabled;
    }
    public Boolean getAutostartOnBoot() {
        return this.autostart_on_boot;
    }
    public void setAutostartOnBoot(Boolean autostart_on_boot) {
        this.autostart_on_boot = autostart_on_boot;
    }
    public String getRcPassword() {
        return this.rc_password;
    }
    public void setRcPassword(String rc_password) {
        this.rc_password = rc_password;
    }
    /** The remote control's AES key is the rc_password setting. */
    public String getRemoteControlKey() {
        // Reads rc_password directly and has no setter of its own, so after setRcPassword("abc")
        // both this and getRcPassword return "abc".
        return this.rc_password;
    }
    public String getRcDeviceName() {
        return this.rc_device_name;
    }
    public void setRcDeviceName(String rc_device_name) {
        this.rc_device_name = rc_device_name;
    }
    public Boolean getRcEnabled() {
        return this.rc_enabled;
    }
    public void setRcEnabled(Boolean rc_enabled) {
        this.rc_enabled = rc_enabled;
    }
    public String getSettingsPassword() {
        return this.settings_password;
    }
    public void setSettingsPassword(String settings_password) {
        this.settings_password = settings_password;
    }
    public Integer getControlsDisplayTimeout() {
        return this.controls_display_timeout;
    }
    public void setControlsDisplayTimeout(Integer controls_display_timeout) {
        this.controls_display_timeout = controls_display_timeout;
    }
    public String getScreenOrientation() {
        return this.screen_orientation;
    }
    public void setScreenOrientation(String screen_orientation) {
        this.screen_orientation = screen_orientation;
    }
    public Integer getActivityHardwareAcceleration() {
        return this.activity_hardware_acceleration;
    }
    public void setActivityHardwareAcceleration(Integer activity_hardware_acceleration) {
        this.activity_hardware_acceleration = activity_hardware_acceleration;
    }
    public Boolean getAlwaysShowOverlayButtons() {
        return this.always_show_overlay_buttons;
    }
    public void setAlwaysShowOverlayButtons(Boolean always_show_overlay_buttons) {
        this.always_show_overlay_buttons = always_show_overlay_buttons;
    }
    public Boolean getHideNavigationBar() {
        return this.hide_navigation_bar;
    }
    public void setHideNavigationBar(Boolean hide_navigation_bar) {
        this.hide_navigation_bar = hide_navigation_bar;
    }
    public String getAppLanguage() {
        return this.app_language;
    }
    public void setAppLanguage(String app_language) {
        this.app_language = app_language;
    }
    public Integer getVideoAspectRatio() {
        return this.video_aspect_ratio;
    }
    public void setVideoAspectRatio(Integer video_aspect_ratio) {
        this.video_aspect_ratio = video_aspect_ratio;
    }
    public Boolean getDebugResources() {
        return this.debug_resources;
    }
    public void setDebugResources(Boolean debug_resources) {
        this.debug_resources = debug_resources;
    }
    public Boolean getDebugInjections() {
        return this.debug_injections;
    }
    public void setDebugInjections(Boolean debug_injections) {
        this.debug_injections = debug_injections;
    }
    public Boolean getDebugStub() {
        return this.debug_stub;
    }
    public void setDebugStub(Boolean debug_stub) {
        this.debug_stub = debug_stub;
    }
    public Boolean getDebugThreads() {
        return this.debug_threads;
    }
    public void setDebugThreads(Boolean debug_threads) {
        this.debug_threads = debug_threads;
    }
    /**
     * Returns a Long that may be null, unlike DBProfileChannel.getProfileId which returns a
     * primitive long; unboxing a null here throws NullPointerException.
     */
    public Long getProfileId() {
        return this.profile_id;
    }
    public void setProfileId(Long profile_id) {
        this.profile_id = profile_id;
    }
    /**
     * null, true and false are three distinct states: Boolean.TRUE.equals(getFirstStart()) treats
     * an unset value as false, while a plain if on the result throws.
     */
    public Boolean getFirstStart() {
        return this.firstStart;
    }
    public void setFirstStart(Boolean firstStart) {
        this.firstStart = firstStart;
    }
    public String getAppModVersion() {
        return this.app_mod_version;
    }
    public void setAppModVersion(String app_mod_version) {
        this.app_mod_version = app_mod_version;
    }
    public Integer getAppPrevVersionCode() {
        return this.app_prev_version_code;
    }
    public void setAppPrevVersionCode(Integer app_prev_version_code) {
        this.app_prev_version_code = app_prev_version_code;
    }
    public Integer getAppVersionCode() {
        return this.app_version_code;
    }
    public void setAppVersionCode(Integer app_version_code) {
        this.app_version_code = app_version_code;
    }
    @Override
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTempDirForUpdates() {
        return this.temp_dir_for_updates;
    }
    public void setTempDirForUpdates(String temp_dir_for_updates) {
        this.temp_dir_for_updates = temp_dir_for_updates;
    }
    public Boolean getTouchOverride() {
        return this.touch_override;
    }
    public void setTouchOverride(Boolean touch_override) {
        this.touch_override = touch_override;
    }
    public String getVideoModule() {
        return this.videoModule;
    }
    public void setVideoModule(String videoModule) {
        this.videoModule = videoModule;
    }
    /**
     * Convenient call for the DAO's refresh.
     * Entity must be attached to an entity context.
     */
    @Override
    public void refresh() {
        // Reloads through the DAO cached by setDaoSession; a detached object, such as one read
        // from JSON, fails here until a session is set.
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
        // Uses the same myDao check as refresh, so an imported settings object must be attached
        // before this call can reach the DAO.
        if (myDao == null) {
            throw new DaoException(
                    "Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
