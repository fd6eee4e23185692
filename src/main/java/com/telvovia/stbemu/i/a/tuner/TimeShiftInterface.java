/*
 * JavaScript bridge for the page's time-shift calls. The constructor opens a private
 * SharedPreferences file named after the active profile's id, and only the folder and
 * maximum-duration setters write to it. Every other method just logs its arguments and, where it
 * returns an int, returns 0.
 */
package com.telvovia.stbemu.i.a.tuner;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.interop.js.bridge.ApiEntry;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.web.Browser;

public class TimeShiftInterface extends ApiEntry {

    /**
     * Preferences are kept per profile: for profile id 7 the file is "timeshift_config_7", so
     * instances built under different profiles read and write separate files.
     */
    SharedPreferences prefs;
    private static final Logger log = Logger.getLogger(TimeShiftInterface.class);
    public String defaultName = "TimeShift";

    public TimeShiftInterface(BridgeHost bridgeHost, Browser browser) {
        super(bridgeHost, browser);
        prefs = App.getInstance().getSharedPreferences("timeshift_config_" + AppBootstrap.getInstance().getProfile().getId(), Context.MODE_PRIVATE);
    }

    @JavascriptInterface
    public void SetTimeShiftFolder(String path) {
        log.info("SetTimeShiftFolder: " + path);
        // apply updates the in-memory preferences at once and writes the file asynchronously,
        // without reporting whether the write succeeded.
        prefs.edit().putString("TimeShiftFolder", path).apply();
    }

    @JavascriptInterface
    public void SetTimeShiftDurationMax(int seconds) {
        log.info("SetTimeShiftDurationMax: " + seconds);
        // The seconds value is stored unchanged under "TimeShiftDurationMax"; SetMaxDuration below
        // never writes this key.
        prefs.edit().putInt("TimeShiftDurationMax", seconds).apply();
    }

    @JavascriptInterface
    public void SetMaxDuration(int seconds) {
        // Only logs at debug level, so the stored TimeShiftDurationMax stays as it was.
        log.debug("SetMaxDuration: " + seconds);
    }

    @JavascriptInterface
    public int TimeShiftEnter(int value) {
        log.debug("TimeShiftEnter: " + value);
        return 0;
    }

    @JavascriptInterface
    public int TimeShiftExit() {
        log.debug("TimeShiftExit");
        return 0;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public int TimeShiftExitAndSave(String path, String name) {
        log.debug("TimeShiftExitAndSave(path: " + path + ", name: " + name + ")");
        return 0;
    }

    @JavascriptInterface
    public int TimeShiftExitAndSaveDuration(String path, String name, int duration) {
        log.debug("TimeShiftExitAndSaveDuration(path: " + path + ", name: " + name + ", duration: " + duration + ")");
        return 0;
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void ExitTimeShiftAndSaveDuration(String path, int duration) {
        log.debug(String.format("ExitTimeShiftAndSaveDuration(%s, %d)", path, duration));
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void SetTimeShiftSlidingMode(int m) {
        log.debug("SetTimeShiftSlidingMode: " + m);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void TimeShiftOn() {
        log.debug("TimeShiftOn");
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void TimeShiftOff() {
        log.debug("TimeShiftOff");
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void SetSlidingMode(boolean mode) {
        log.debug("SetSlidingMode(mode: " + mode + ")");
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void ExitTimeShift() {
        log.debug("ExitTimeShift");
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void EnterTimeShift() {
        log.debug("EnterTimeShift");
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void ExitTimeShiftAndSave() {
        log.debug("ExitTimeShiftAndSave");
    }
}
