/*
 * Shows the general settings screen and reacts to changes in its preference file. The screen is
 * built from XML in onCreate, and the password entry is removed from it. While the fragment is
 * resumed, it listens for preference changes. Depending on the key, a change reloads the app,
 * restarts the remote-control service or shows a restart notice. After every change, it reports
 * that backup data has changed. The keyboard-type setting turns two dependent keyboard options on
 * or off.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.telvovia.stbemu.services.RemoteControlManager;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

public class CommonSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final Logger LOG = Logger.getLogger(CommonSettingsFragment.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The name AppSettings.getSharedPreferences maps to the config; the default name follows
        // the package.
        getPreferenceManager().setSharedPreferencesName("com.artmedia.artiptv_preferences");
        // The preferences load into the file named just above, so setSharedPreferencesName must
        // come first.
        addPreferencesFromResource(R.xml.common_settings_fragment);
        Preference btnPass = findPreference("settings_password");
        // The password entry is taken off the screen right after loading, so it is never shown
        // here.
        getPreferenceScreen().removePreference(btnPass);

        // Sets the keyboard options' initial enabled state; later, only a keyboard_type change
        // updates it.
        updateKeyboardPreferences();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        LOG.debug("onSharedPreferenceChanged: " + s);
        // Keys not listed fall through with no action of their own, but they still reach the
        // backup notification after the switch.
        switch (s) {
            case "app_language":
                AppUtils.reloadApp();
                break;
            case "rc_enabled":
                // A missing value reads as true, so the starting message is shown. The service is
                // restarted whichever way the switch goes.
                boolean enabled = sharedPreferences.getBoolean("rc_enabled", true);
                if (enabled) {
                    AppUtils.showToast(getActivity(), getString(R.string.starting_remote_control_service));
                } else {
                    AppUtils.showToast(getActivity(), getString(R.string.stopping_remote_control_service));
                }

                RemoteControlManager.restart();
                break;
            case "rc_password":
            // A new password or device name only takes effect after the service restarts, so both
            // keys share this branch.
            case "rc_device_name":
                AppUtils.showToast(getActivity(), getString(R.string.restarting_remote_control_service));
                RemoteControlManager.restart();
                break;
            case "videoModule":
                AppUtils.showMessage(getString(R.string.info_title),
                        getString(R.string.app_restart_required));
                break;
            case "keyboard_type": {
                updateKeyboardPreferences();
                break;
            }
        }

        // Runs for every key, including keys the switch ignores, so any change made on this screen
        // is marked for backup.
        AppUtils.notifyBackupDataChanged(getActivity());
    }

    /**
     * The type is read from the app config, not from the changed preferences. A value of 0
     * disables both keyboard_languages and keyboard_show_focus; any other value enables both.
     */
    private void updateKeyboardPreferences() {
        int keyboardType = AppBootstrap.getInstance().getConfig().getKeyboardType();
        Preference keyboardLanguages = findPreference("keyboard_languages");
        Preference keyboardShowFocus = findPreference("keyboard_show_focus");
        if (keyboardType == 0) {
            keyboardLanguages.setEnabled(false);
            keyboardShowFocus.setEnabled(false);
        } else {
            keyboardLanguages.setEnabled(true);
            keyboardShowFocus.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means changes are only handled while the
        // screen is in front.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
}
