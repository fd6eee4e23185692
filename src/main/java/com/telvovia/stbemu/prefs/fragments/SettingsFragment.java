/*
 * Builds the settings screen for one profile. onCreate must run its steps in order: inject
 * dependencies, load the profile named by the fragment's argument, bind the preference manager to
 * that profile's file, inflate the XML, and then fill the STB model and media player lists. The
 * lists are filled only after inflation, because findPreference returns their preferences only
 * then. Later it writes the summary for each key in SUMMARY_KEYS and wires the remove button. The
 * package-private methods below do the work for the listeners and dialogs created there.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.annimon.stream.Stream;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.emulator.api.input.RemoteEvent;
import com.telvovia.stbemu.player.PlayerInfo;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.stbapi.models.mag.aura.AuraHardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag200.Mag200HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag245.Mag245HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag250.MagHardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag254.Mag254HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag255.Mag255HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag260.Mag260HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag270.Mag270HardwareModel;
import com.telvovia.stbemu.stbapi.models.mag.mag275.Mag275HardwareModel;
import com.lannoren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One profile's settings. The preferences file is named after the profile id, which
 * AppSettings.getSharedPreferences turns into SqlPreferences over that profile.
 */
public class SettingsFragment extends PreferenceFragment {
    private static final Logger LOG = Logger.getLogger(SettingsFragment.class);
    /**
     * Preferences whose stored value is also shown as their summary.
     */
    private static final String[] SUMMARY_KEYS = {"name", "portal_url", "stb_model", "media_player"};

    /**
     * Package-private and left unset by the fragment itself. The injectMembers call in onCreate
     * fills them, so read them only after it.
     */
    AppBootstrap bootstrap;
    PlayerManager playerManager;
    private Profile profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The providers are the getInstance methods of the two singletons, so the first use may
        // build AppBootstrap and read the database.
        SettingsFragmentInjector.create(AppBootstrap::getInstance, PlayerManager::getInstance).injectMembers(this);

        // Arguments must be set. If there are none this throws, and a missing key reads as 0.
        long profileId = getArguments().getLong("extra_profile_id");
        profile = App.getAppFacade().findProfile(profileId);
        // Must come before addPreferencesFromResource so the preferences bind to the profile.
        getPreferenceManager().setSharedPreferencesName(String.valueOf(profileId));
        addPreferencesFromResource(R.xml.profile_settings);

        // The list shows the names in this order. Each name is also its stored value, as
        // setEntries below shows.
        setEntries(new String[]{AuraHardwareModel.getModelName(), Mag200HardwareModel.getModelName(),
                Mag245HardwareModel.getModelName(), MagHardwareModel.getModelName(),
                Mag254HardwareModel.getModelName(), Mag255HardwareModel.getModelName(),
                Mag260HardwareModel.getModelName(), Mag270HardwareModel.getModelName(),
                Mag275HardwareModel.getModelName()});

        // playerIds and playerNames must stay the same length and order, because setEntryValues
        // and setEntries pair them by index.
        List<String> playerIds = new ArrayList<>();
        List<String> playerNames = new ArrayList<>();
        Stream.of(playerManager.getPlayerRegistry()).forEach(MapEntryConsumer.create(playerIds, playerNames));
        ListPreference mediaPlayer = (ListPreference) findPreference("media_player");
        mediaPlayer.setEntries(playerNames.toArray(new String[0]));
        mediaPlayer.setEntryValues(playerIds.toArray(new String[0]));

        Stream.of(SUMMARY_KEYS).forEach(PreferenceKeyConsumer.create(this));
        findPreference("remove_profile").setOnPreferenceClickListener(PreferenceClickAdapter.create(this));
    }

    /**
     * Shows the key's stored value as its summary and keeps it shown on change.
     */
    void onKeySelected(String key) {
        Preference preference = findPreference(key);
        // Reads from the file bound to this profile in onCreate. A key with nothing stored shows
        // an empty summary.
        preference.setSummary(getPreferenceManager().getSharedPreferences().getString(key, ""));
        preference.setOnPreferenceChangeListener(PreferenceChangeAdapter.create(this));
    }

    boolean onPreferenceChanged(Preference preference, Object newValue) {
        // The summary shows String.valueOf(newValue), so a null value shows as "null". The backup
        // service is then told the data changed.
        preference.setSummary(String.valueOf(newValue));
        AppUtils.notifyBackupDataChanged(getActivity());
        // Returning true lets the preference store newValue.
        return true;
    }

    boolean onPreferenceValueChanged(Preference preference, Object newValue) {
        // The same handler under the other name that callers use.
        return onPreferenceChanged(preference, newValue);
    }

    /**
     * The current profile cannot be removed; another one is removed after a confirmation.
     */
    boolean handlePreferenceClick(Preference preference) {
        // Compares the edited profile's id with the id of the current profile held by
        // AppBootstrap.
        if (profile.getId().equals(bootstrap.getProfile().getId())) {
            // Only an OK button that dismisses the dialog is offered, so nothing is deleted on
            // this path.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.warning_title)
                    .setMessage(R.string.cant_delete_profile)
                    .setPositiveButton(android.R.string.ok, StaticDialogClickListener.getInstance())
                    .show();
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.warning_title)
                    .setMessage(R.string.btn_remove_profile)
                    .setPositiveButton(android.R.string.ok, DialogClickAdapter.create(this))
                    .setNegativeButton(android.R.string.cancel, StaticDialogClickListener.getInstance())
                    .show();
        }
        // True marks the click as handled, whichever dialog was shown.
        return true;
    }

    /**
     * which is ignored, so this must be wired only to the confirming button. Any button routed
     * here deletes the profile.
     */
    void handleDialogClick(DialogInterface dialog, int which) {
        LOG.debug("removing profile " + profile.getId());
        // The profile is deleted before the dialog closes. The activity is then finished, because
        // its screen belonged to that profile.
        App.getAppFacade().delete(profile);
        dialog.dismiss();
        getActivity().finish();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    Object mapProfile(Profile profile) {
        return profile.getName();
    }

    /**
     * The STB model list: the names are both the entries and the stored values.
     */
    void setEntries(String[] entries) {
        ListPreference stbModel = (ListPreference) findPreference("stb_model");
        stbModel.setEntries(entries);
        stbModel.setEntryValues(entries);
    }

    /**
     * The lists are raw. The entry's value must be a PlayerInfo, or the cast throws
     * ClassCastException. Keys become the stored values and names become the labels.
     */
    static void addPreferenceEntry(List keys, List values, Map.Entry entry) {
        keys.add(entry.getKey());
        values.add(((PlayerInfo) entry.getValue()).getName());
    }

    /**
     * Pairs an event's name with its code as decimal text: code 13 is added as "13".
     */
    static void addRemoteEvent(List keys, List values, RemoteEvent event) {
        keys.add(event.getName());
        values.add(String.valueOf(event.getCode()));
    }

    void handleRemoteEvent(RemoteEvent event) {
        LOG.debug("remote event " + event.getName());
    }

    static String normalizeString(String value) {
        // Null gives "", and any other value loses its leading and trailing whitespace.
        return value == null ? "" : value.trim();
    }
}
