/*
 * Robolectric tests of the settings activity, AppSettings. Each test opens one settings fragment
 * directly and skips the header list, using intent extras built in showFragment. It then drives
 * preferences through their own setters or click listeners. Finally it checks what the app facade
 * reads back, the latest toast and the activities that were started. After every test,
 * Launch.reset clears the shared app state.
 */
package com.telvovia.stbemu.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;

import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.widget.TextView;

import com.lannoren.R;
import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.prefs.fragments.AboutFragment;
import com.telvovia.stbemu.prefs.fragments.CommonSettingsFragment;
import com.telvovia.stbemu.prefs.fragments.DonateFragment;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @After
    public void reset() throws Exception {
        Launch.reset();
    }

    @Test
    public void headersListedAndCommonSettingLandsInTheDatabase() {
        // Built without extras, the activity lists its headers; onBuildHeaders fills the list it
        // is given, and five headers are expected.
        AppSettings headers = Robolectric.buildActivity(AppSettings.class).setup().get();
        List<PreferenceActivity.Header> list = new ArrayList<>();
        headers.onBuildHeaders(list);
        assertEquals(5, list.size());

        AppSettings activity = showFragment(CommonSettingsFragment.class);
        // Lets posted main-thread work such as the fragment transaction run before the fragment
        // manager is queried; the shown fragment is then the only one, at index 0.
        ShadowLooper.idleMainLooper();
        CommonSettingsFragment fragment = (CommonSettingsFragment) activity.getFragmentManager()
                .getFragments().get(0);
        ListPreference keyboardType = (ListPreference) fragment.findPreference("keyboard_type");
        // Keyboard type "0" must disable the language preference and "1" must enable it again, so
        // the dependency is checked both ways.
        keyboardType.setValue("0");
        assertFalse(fragment.findPreference("keyboard_languages").isEnabled());
        keyboardType.setValue("1");
        assertTrue(fragment.findPreference("keyboard_languages").isEnabled());
        // The session is cleared before reading back, so the assertion checks the stored value
        // rather than only the preference that was just changed.
        App.getAppFacade().clearSession();
        assertEquals(Integer.valueOf(1), App.getAppFacade().getSettings().getKeyboardType());

        ((EditTextPreference) fragment.findPreference("rc_password")).setText("secret");
        // Setting the remote control password must raise the restart toast and store the new
        // password.
        assertEquals(activity.getString(R.string.restarting_remote_control_service), ShadowToast.getTextOfLatestToast());
        assertEquals("secret", App.getAppFacade().getSettings().getRcPassword());

        ((ListPreference) fragment.findPreference("app_language")).setValue("de");
        // A language change starts MainActivity again from the application context and stores the
        // new language code.
        Intent reload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reload.getComponent().getClassName());
        assertEquals("de", App.getAppFacade().getSettings().getAppLanguage());
    }

    @Test
    public void aboutShowsThePlayerVersionAndDonateShowsTheChosenCoin() {
        AppSettings about = showFragment(AboutFragment.class);
        // The extra description must end with the player version string put into its format
        // template.
        assertTrue(((TextView) about.findViewById(R.id.about_app_extra_description)).getText().toString()
                .endsWith(String.format(about.getString(R.string.ijk_player_version_description),
                        about.getString(R.string.ijk_player_version_str))));

        AppSettings donate = showFragment(DonateFragment.class);
        PreferenceFragment fragment = (PreferenceFragment) donate.getFragmentManager().getFragments().get(0);
        Preference litecoins = fragment.findPreference("donate_litecoins");
        // The click listener is invoked directly, as a tap would do, and the activity it starts is
        // built from that intent to check its text and the resource of its QR image.
        litecoins.getOnPreferenceClickListener().onPreferenceClick(litecoins);
        Intent coin = shadowOf(donate).getNextStartedActivity();
        DonateCryptoCoinsActivity shown = Robolectric.buildActivity(DonateCryptoCoinsActivity.class, coin).setup().get();
        assertEquals(shown.getString(R.string.donate_litecoins), shown.donateText.getText().toString());
        assertEquals(R.drawable.litecoin_donate, shadowOf(shown.qrView.getDrawable()).getCreatedFromResId());
    }

    /**
     * Opens AppSettings straight on the given fragment class with no header list; callers then
     * take fragment index 0 as that fragment.
     */
    private static AppSettings showFragment(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSettings.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        return Robolectric.buildActivity(AppSettings.class, intent).setup().get();
    }
}
