/*
 * Robolectric tests of the update check on the update settings screen. LoopbackApi serves canned
 * JSON per request path and records the requests it gets. The first test leaves the screen while a
 * check is running and checks that the late answer changes nothing and sends no error to RxJava's
 * global handler. The second test runs a full check and opens the update list built from the
 * answer. It then ignores and restores an entry, installs one and recycles a row. Results come
 * back on other threads, so the tests poll in 50 ms steps and idle the main looper each time.
 */
package com.telvovia.stbemu.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.R;
import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.DatabaseManager;
import com.telvovia.stbemu.LoopbackApi;
import com.telvovia.stbemu.database.UpdateSettings;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.prefs.fragments.UpdateSettingsFragment;
import com.telvovia.stbemu.update.gui.UpdatesInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {

    @After
    public void reset() throws Exception {
        Launch.reset();
    }

    @Test
    public void leavingTheScreenDuringACheckDropsItsAnswer() throws Exception {
        // The list answer is empty, so only the timing of its arrival after the screen is gone is
        // under test.
        Map<String, String> answers = new HashMap<>();
        answers.put("/api/v1/updates/list", "{\"data\":[]}");
        // what reaches RxJava's error handler crashes the app on a device
        List<Throwable> crashes = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected here so the test can assert
        // there were none. The finally block restores the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try (LoopbackApi api = new LoopbackApi(answers)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSettings.class)
                    .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, UpdateSettingsFragment.class.getName())
                    .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
            ActivityController<AppSettings> settings = Robolectric.buildActivity(AppSettings.class, intent).setup();
            PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().getFragments().get(0);
            Preference check = fragment.findPreference("btn_check_updates");
            check.getOnPreferenceClickListener().onPreferenceClick(check);
            // The activity is paused, stopped and destroyed right after the click, before any
            // answer is processed.
            settings.pause().stop().destroy();
            // the answer comes after the screen has gone
            for (int i = 0; i < 100 && (api.requests.isEmpty() || i < 30); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // The summary must still read "..." and no error may have been collected, so the late
            // answer was dropped.
            assertEquals("...", String.valueOf(check.getSummary()));
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void updateCheckListsTheUpdatesKeepsIgnoreAndRestoreAndInstalls() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Two versions are served, and only version 20 carries news, whose text the expanded row
        // must show. The url answer is what the install step opens.
        answers.put("/api/v1/updates/list", "{\"data\":["
                + "{\"version_id\":20,\"version_name\":\"2.0\",\"size\":1000,\"news\":[{\"lang\":\"en\",\"text\":\"Faster\"}]},"
                + "{\"version_id\":21,\"version_name\":\"2.1\",\"size\":2000}]}");
        answers.put("/api/v1/updates/url", "{\"url\":\"http://127.0.0.1/stbemu-2.0.apk\"}");
        try (LoopbackApi api = new LoopbackApi(answers)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppSettings.class)
                    .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, UpdateSettingsFragment.class.getName())
                    .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
            AppSettings settings = Robolectric.buildActivity(AppSettings.class, intent).setup().get();
            PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
            Preference check = fragment.findPreference("btn_check_updates");
            check.getOnPreferenceClickListener().onPreferenceClick(check);
            // The summary template takes the number of updates found, 2 here. The loop waits up to
            // 5 s for it.
            String expected = String.format(settings.getString(R.string.app_update_new_updates_available_summary), 2);
            for (int i = 0; i < 100 && !expected.equals(String.valueOf(check.getSummary())); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(expected, String.valueOf(check.getSummary()));
            // A finished check stores a positive last-check timestamp in the first UpdateSettings
            // row.
            assertTrue(DatabaseManager.getInstance().loadAll(UpdateSettings.class).get(0).getLastCheckTimestamp() > 0);

            Preference last = fragment.findPreference("last_check_timestamp");
            last.getOnPreferenceClickListener().onPreferenceClick(last);
            Intent open = shadowOf(settings).getNextStartedActivity();
            // Clicking the last-check preference starts UpdatesInfoActivity, and it is built from
            // that intent.
            UpdatesInfoActivity info = Robolectric.buildActivity(UpdatesInfoActivity.class, open).setup().get();
            ListView list = (ListView) info.findViewById(R.id.update_list);
            assertEquals(2, list.getAdapter().getCount());

            View row = list.getAdapter().getView(0, null, list);
            row.findViewById(R.id.btn_show_update_info).performClick();
            assertTrue(((TextView) row.findViewById(R.id.app_update_news)).getText().toString().contains("Faster"));
            // Ignoring the first update removes it from the list and from
            // AppUpdater.getAvailableUpdates, leaving one in each.
            row.findViewById(R.id.btn_ignore_update).performClick();
            assertEquals(1, list.getAdapter().getCount());
            assertEquals(1, AppUpdater.getAvailableUpdates().size());

            ((CheckBox) info.findViewById(R.id.show_ignored_updates_checkBox)).setChecked(true);
            // With ignored updates shown, both rows return. Row 0 is fetched again, and its ignore
            // button now reads restore; clicking it puts the update back among the available ones.
            assertEquals(2, list.getAdapter().getCount());
            row = list.getAdapter().getView(0, null, list);
            assertEquals(info.getString(R.string.app_update_action_restore),
                    ((TextView) row.findViewById(R.id.btn_ignore_update)).getText().toString());
            row.findViewById(R.id.btn_ignore_update).performClick();
            assertEquals(2, AppUpdater.getAvailableUpdates().size());

            // Install asks the API for the download URL and then starts an ACTION_VIEW intent on
            // it from the application context, polled for up to 100 rounds of 50 ms.
            row.findViewById(R.id.btn_install_update).performClick();
            Intent install = null;
            for (int i = 0; i < 100 && install == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("http://127.0.0.1/stbemu-2.0.apk", install.getDataString());

            // a row whose changes were shown, recycled for another update, shows them closed
            row.findViewById(R.id.btn_show_update_info).performClick();
            // Passing row as the convertView recycles it for update 1. Its news must be hidden
            // again and its button must read show-info, so the expanded state of update 0 does not
            // carry over.
            list.getAdapter().getView(1, row, list);
            assertEquals(View.GONE, row.findViewById(R.id.app_update_news).getVisibility());
            assertEquals(info.getString(R.string.app_update_action_show_info),
                    ((TextView) row.findViewById(R.id.btn_show_update_info)).getText().toString());
        }
    }
}
