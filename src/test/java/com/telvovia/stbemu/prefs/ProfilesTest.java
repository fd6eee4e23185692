/*
 * Robolectric test of the profile list screen and of per-profile settings. It adds a profile with
 * the add button and compares the list adapter and the facade's profile count before and after. It
 * builds the settings activity that was started for the new profile and edits a value there. It
 * then tries removal on the current profile and on the new one. settingsOf builds the activity a
 * started intent describes, and click fires a preference's listener without a real tap.
 */
package com.telvovia.stbemu.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.lannoren.R;
import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragment;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

    @After
    public void reset() throws Exception {
        Launch.reset();
    }

    @Test
    public void profileCreatedOpenedAndEditedAndTheCurrentOneIsNotDeleted() {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), AppSettings.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, ProfilesFragment.class.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        AppSettings activity = Robolectric.buildActivity(AppSettings.class, list).setup().get();
        ListView profiles = (ListView) activity.findViewById(R.id.stb_profile_list);
        // The list must show as many rows as the facade has profiles, and one more of each after
        // the add button.
        int before = App.getAppFacade().getProfiles().size();
        assertEquals(before, profiles.getAdapter().getCount());

        activity.findViewById(R.id.btn_add_profile).performClick();
        assertEquals(before + 1, App.getAppFacade().getProfiles().size());
        assertEquals(before + 1, profiles.getAdapter().getCount());

        // The new profile's settings open; a value set there lands in its row.
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The new profile's id travels in the fragment arguments bundle under extra_profile_id. It
        // is kept to look the profile up after the edit and after removal.
        long newId = open.getBundleExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS).getLong("extra_profile_id");
        PreferenceFragment settings = settingsOf(open);
        ((EditTextPreference) settings.findPreference("portal_url")).setText("http://127.0.0.1/new/");
        // The session is dropped before findProfile, so the URL is read back rather than taken
        // from the edited preference.
        App.getAppFacade().clearSession();
        assertEquals("http://127.0.0.1/new/", App.getAppFacade().findProfile(newId).getPortalUrl());

        // Removing the current profile is refused.
        Long current = AppBootstrap.getInstance().getProfile().getId();
        // Opens the settings of the profile the bootstrap holds as current. Its remove preference
        // must show a dialog with the refusal message, and the profile must still exist
        // afterwards.
        AppSettings.openProfileSettings(activity, current);
        click(settingsOf(shadowOf(activity).getNextStartedActivity()).findPreference("remove_profile"));
        assertEquals(activity.getString(R.string.cant_delete_profile),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage());
        ShadowAlertDialog.getLatestDialog().dismiss();
        assertNotNull(App.getAppFacade().findProfile(current));

        // Another profile goes after the confirmation.
        click(settings.findPreference("remove_profile"));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new profile's fragment from earlier is reused. The removal that follows the positive
        // button runs as main-thread work, so the looper is idled before the lookup expects null.
        ShadowLooper.idleMainLooper();
        assertNull(App.getAppFacade().findProfile(newId));
    }

    /**
     * Calls the preference's click listener as a tap would; a preference with no listener makes
     * this throw a NullPointerException.
     */
    static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    /**
     * Builds the AppSettings activity that a started intent describes and returns its only
     * fragment, at index 0.
     */
    private static PreferenceFragment settingsOf(Intent intent) {
        AppSettings activity = Robolectric.buildActivity(AppSettings.class, intent).setup().get();
        return (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
    }
}
