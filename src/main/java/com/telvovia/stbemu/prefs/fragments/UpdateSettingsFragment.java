/*
 * Builds the update settings screen on the "update_settings" preference file. It shows when
 * updates were last checked and will next be checked, and runs a manual check on request. Small
 * listener classes in this package handle clicks and changes by calling back into package-private
 * methods here. The manual check runs AppUpdater.checkUpdates2 on an IO thread. Its result or
 * error comes back on the main thread through UpdateSuccessConsumer or UpdateErrorConsumer.
 * Preference changes are handled only between onResume and onPause.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.format.DateFormat;

import com.telvovia.stbemu.httpapi.update.UpdateResponse;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.RootUtils;
import com.telvovia.stbemu.update.AppUpdater;
import com.telvovia.stbemu.update.gui.UpdatesInfoActivity;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.setup.AppUtils;
import com.lannoren.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final Logger LOG = Logger.getLogger(UpdateSettingsFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LOG.debug("onCreate()");
        super.onCreate(savedInstanceState);

        // Must come before addPreferencesFromResource so the XML preferences read and write this
        // file instead of the default one.
        getPreferenceManager().setSharedPreferencesName("update_settings");
        addPreferencesFromResource(R.xml.update_settings_fragment);

        Preference lastCheck = findPreference("last_check_timestamp");
        lastCheck.setOnPreferenceClickListener(OpenUpdatesInfoListener.create(this));

        // Summaries are filled in while all preferences are still on the screen. This call still
        // finds use_root, so RootChangeListener is attached to it before removal.
        refreshLastCheckSummary();
        updateDaysSummary();
        updateTimeSummary();

        Preference rootPref = findPreference("use_root");
        // Once removed from the screen, findPreference for these keys returns null.
        getPreferenceScreen().removePreference(rootPref);

        Preference autoUpdatePref = findPreference("auto_update_enabled");
        getPreferenceScreen().removePreference(autoUpdatePref);

        Preference daysPref = findPreference("days_to_install");
        getPreferenceScreen().removePreference(daysPref);

        Preference timePref = findPreference("time_to_install");
        getPreferenceScreen().removePreference(timePref);

        Preference checkDirectly = findPreference("btn_check_updates");
        // The same preference is captured by the listener and is also the one clicked.
        checkDirectly.setOnPreferenceClickListener(CheckUpdatesClickListener.create(this, checkDirectly));
    }

    boolean openUpdatesInfo(Preference preference) {
        Intent intent = new Intent(getActivity(), UpdatesInfoActivity.class);
        startActivity(intent);
        return true;
    }

    boolean checkForUpdates(Preference fromPref, Preference checkDirectly) {
        // The "..." summary marks a running check until one of the consumers overwrites it.
        fromPref.setSummary("...");

        // The check runs on the IO scheduler, and results are delivered on the main thread so the
        // consumers can update preference summaries.
        AppUpdater.getInstance().checkUpdates2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(
                        UpdateSuccessConsumer.create(this, fromPref),
                        UpdateErrorConsumer.create(this, fromPref));

        // True tells the preference that the click was handled.
        return true;
    }

    void onUpdateCheckSuccess(Preference fromPref, UpdateResponse rsp) throws Exception {
        // The screen may have gone while the check ran (disposing the check would interrupt it).
        if (!isAdded()) {
            return;
        }
        // The count comes from AppUpdater.getAvailableUpdates(), not from rsp; for example, three
        // available updates put 3 into the summary format.
        fromPref.setSummary(String.format(getString(R.string.app_update_new_updates_available_summary), AppUpdater.getAvailableUpdates().size()));

        refreshLastCheckSummary();
    }

    void onUpdateCheckError(Preference fromPref, Throwable e) throws Exception {
        if (!isAdded()) {
            return;
        }
        // On failure the summary shows a generic error, and the last-check line is still
        // refreshed.
        fromPref.setSummary(getString(R.string.msg_error));
        refreshLastCheckSummary();
    }

    /**
     * Builds the last-check summary from two parts: the stored last-check time, and either the
     * next scheduled check or a fixed "next start" text. It then attaches the root listener if
     * use_root is still on the screen.
     */
    private void refreshLastCheckSummary() {
        Calendar nextTime = AppUpdater.getNextCheckTime();
        Preference lastCheck = findPreference("last_check_timestamp");

        Calendar lastCalendar = Calendar.getInstance(getResources().getConfiguration().locale);
        // The stored value is taken as epoch milliseconds and shown in the configured locale's
        // calendar.
        lastCalendar.setTimeInMillis(AppBootstrap.getInstance().getUpdateSettings().getLastCheckTimestamp());
        String lastTs = DateFormat.format("dd-MM-yyyy hh:mm:ss z", lastCalendar).toString();

        // The scheduled time is shown only when auto-update is enabled; otherwise the summary says
        // the check happens on the next start.
        String nextTs = AppBootstrap.getInstance().getUpdateSettings().isAutoUpdateEnabled() ?
                DateFormat.format("dd-MM-yyyy hh:mm:ss z", nextTime).toString() : getString(R.string.app_update_on_next_start_text);

        lastCheck.setSummary(String.format(getString(R.string.last_update_check_time_summary), lastTs, nextTs));


        Preference rootPref = findPreference("use_root");

        // After onCreate removes use_root, this lookup gives null, so only the first call attaches
        // the listener.
        if (rootPref == null) {
            return;
        }

        rootPref.setOnPreferenceChangeListener(RootChangeListener.create(this));
    }

    /**
     * Turning the option off is always accepted. Turning it on is kept only when RootUtils reports
     * root access; either way a toast tells the user the result.
     */
    boolean onRootToggled(Preference preference, Object newValue) {
        boolean ret = true;

        // The cast assumes the new value is a Boolean.
        if ((boolean) newValue == true) {
            if (RootUtils.isRootAvailable()) {
                AppUtils.showToast(getActivity(), getString(R.string.root_available_message));
            } else {
                AppUtils.showToast(getActivity(), getString(R.string.root_no_available_message));
                ret = false; // prevent value from being saved
            }
        }

        return ret;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three schedule keys are handled. Each one refreshes the last-check summary; the
        // day and time keys also refresh their own summary first.
        switch (key) {
            case "auto_update_enabled":
                refreshLastCheckSummary();
                break;
            case "days_to_install":
                updateDaysSummary();
                refreshLastCheckSummary();
                break;
            case "time_to_install":
                updateTimeSummary();
                refreshLastCheckSummary();
                break;
        }
    }

    /**
     * Lists the names of the stored days, taken from the colon-separated string, in the order of
     * the resource arrays. For example, stored "b:a" with values {a,b,c} and entries {A,B,C} gives
     * "A, B". The break keeps each day from being added more than once.
     */
    private void updateDaysSummary() {
        Preference daysPref = findPreference("days_to_install");

        ArrayList<String> selectedDayValues = new ArrayList<>();
        String daysStr[] = AppBootstrap.getInstance().getUpdateSettings().getDaysToInstall().split(":");
        String dayValues[] = getResources().getStringArray(R.array.days_of_week_values);
        String dayEntries[] = getResources().getStringArray(R.array.days_of_week_entries);

        for (int i = 0; i < dayEntries.length; i++) {
            for(String dayToInspect : daysStr) {
                if (dayToInspect.equals(dayValues[i])) {
                    selectedDayValues.add(dayEntries[i]);
                    break;
                }
            }
        }

        daysPref.setSummary(StringUtils.join(selectedDayValues, ", "));
    }

    private void updateTimeSummary() {
        Preference timePref = findPreference("time_to_install");
        timePref.setSummary(AppBootstrap.getInstance().getUpdateSettings().getTimeToInstall());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening only while resumed means changes made while the screen is in the background
        // are not reflected until it is rebuilt.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause so no change callback arrives while the fragment is
        // pausing.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

}
