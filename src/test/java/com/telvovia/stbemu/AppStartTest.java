/*
 * Exercises the application start under Robolectric: the App the runner builds, a forced first
 * start through Launch.main on an emptied database, the splash layout's data bindings fed null
 * values, and App.applyLocale over a table of language tags. The tests share state only through
 * singletons and the on-disk database. The After hook passes both to Launch.reset, so the next
 * test in the same JVM starts from nothing. The first-start test also calls Launch.reset itself
 * before deleting the database, so no manager instance from the runner's start is still held when
 * the file goes away.
 */
package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lannoren.R;
import com.lannoren.databinding.FragmentSplashScreenDefaultBinding;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.gui.SplashScreenFragment;
import com.telvovia.stbemu.setup.AppBootstrap;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The App Robolectric creates from the manifest: its components, the stored settings and current
 * profile, a first start after an older version, the splash's bindings and the locale.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs after every test, also after a failed one, so activities, services and singleton
     * instances made here cannot reach the next test.
     */
    @After
    public void reset() throws Exception {
        Launch.reset();
    }

    @Test
    public void startBuildsComponentsAndStoresConfigAndCurrentProfile() {
        // The runner builds the App from the manifest before the test body runs, so the getters
        // below read what that start produced with no explicit launch.
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(App.getAppComponent());
        assertNotNull(App.getServiceComponent());

        // The profile AppBootstrap holds as current must be the one the stored settings row points
        // at, and the facade must find it by that id with the same name.
        Profile current = AppBootstrap.getInstance().getProfile();
        DBSettings stored = App.getAppFacade().getSettings();
        assertNotNull(stored);
        assertEquals(current.getId(), stored.getProfileId());
        assertEquals(current.getName(), App.getAppFacade().findProfile(current.getId()).getName());

        // initialize is called once more by hand; the check is only that the cache directory field
        // is set afterwards.
        app.initialize();
        assertNotNull(App.cacheDirectory);
    }

    @Test
    public void firstStartCarriesAnOlderVersionsPreferencesIntoTheSettingsRow() throws Exception {
        // Robolectric builds the manifest's receivers with the App, and they open the database:
        // it is taken away again, so that the start below is the first.
        Launch.reset();
        // Deleting the database file after the reset leaves the next launch no settings row, the
        // case in which the older SharedPreferences below are read.
        RuntimeEnvironment.getApplication().deleteDatabase("stbemu.db");
        // commit writes synchronously, so these values are stored before the launch reads them;
        // the timeout "soon" is not a number, and the last assertion expects the default config's
        // value in its place.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("rc_device_name", "Hall box")
                .putString("rc_password", "tv-remote-7")
                .putString("settings_password", "2468")
                .putBoolean("autostart_on_boot", true)
                .putBoolean("firstStart", false)
                .putInt("app_version_code", 10070512)
                .putString("controls_display_timeout", "soon")
                .commit();

        // A full MainActivity launch with an empty intent, which returns once a portal window is
        // open or Launch.idleUntil gives up.
        Launch.main(new Intent());

        DBSettings stored = App.getAppFacade().getSettings();
        assertEquals("Hall box", stored.getRcDeviceName());
        assertEquals("tv-remote-7", stored.getRcPassword());
        assertEquals("2468", stored.getSettingsPassword());
        assertTrue(stored.getAutostartOnBoot());
        assertFalse(stored.getFirstStart());
        assertEquals(Integer.valueOf(10070512), stored.getAppPrevVersionCode());
        // The unparsable "soon" leaves the default config's timeout in the settings row.
        assertEquals(AppBootstrap.createDefaultConfig().getControlsDisplayTimeout(), stored.getControlsDisplayTimeout());
    }

    @Test
    public void splashBindsAMissingValueAsItsDefault() {
        // Inflated without a parent so the binding can be driven directly, with no fragment
        // lifecycle.
        FragmentSplashScreenDefaultBinding splash = DataBindingUtil.inflate(LayoutInflater.from(
                RuntimeEnvironment.getApplication()), R.layout.fragment_splash_screen_default, null, false);
        // SplashObservables is an inner class, so it needs an enclosing SplashScreenFragment; the
        // fragment itself is never attached.
        SplashScreenFragment.SplashObservables model = new SplashScreenFragment().new SplashObservables();
        splash.setViewModel(model);
        // Each observable is nulled and the bindings executed at once, so each assertion sees the
        // effect of that one null: a null secondary progress hides the logo.
        model.secondaryProgress.set(null);
        splash.executePendingBindings();
        assertEquals(View.GONE, splash.logoImage.getVisibility());
        // A null hidden flag hides the whole root layout.
        model.hidden.set(null);
        splash.executePendingBindings();
        assertEquals(View.GONE, splash.rootLayout.getVisibility());
        // A null progress binds as 0 on the ProgressBar, the root's second child.
        model.progress.set(null);
        splash.executePendingBindings();
        assertEquals(0, ((ProgressBar) splash.rootLayout.getChildAt(1)).getProgress());
        // Removing the model and executing the bindings must not throw.
        splash.setViewModel(null);
        splash.executePendingBindings();
    }

    @Test
    public void applyLocaleMapsTheSpecialCasesAndCutsTheRegion() {
        App app = (App) RuntimeEnvironment.getApplication();
        DBSettings config = AppBootstrap.getInstance().getConfig();
        // Pairs of app language tag and expected locale string: the three regional tags keep their
        // region, bn gains IN, and a tag outside those, like de-AT, is cut to its language.
        String[][] cases = {
                {"zh-TW", "zh_TW"}, {"zh-CN", "zh_CN"}, {"pt-BR", "pt_BR"}, {"bn", "bn_IN"}, {"de-AT", "de"}};
        for (String[] c : cases) {
            config.setAppLanguage(c[0]);
            // setAppLanguage changed the config object AppBootstrap holds, which is what
            // applyLocale reads here; nothing is saved in between.
            app.applyLocale();
            // Both the resources' configuration and the JVM default locale are checked, with the
            // tag as the failure message.
            assertEquals(c[0], c[1], app.getResources().getConfiguration().locale.toString());
            assertEquals(c[0], c[1], Locale.getDefault().toString());
        }
    }
}
