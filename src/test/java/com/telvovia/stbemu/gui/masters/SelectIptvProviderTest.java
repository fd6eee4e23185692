/*
 * Checks the provider picker against canned JSON from LoopbackApi. The activity has to list the
 * two providers in the order given. Clicking the second must ask the portals path with its id and
 * write the first returned portal URL into the current profile, both in memory and in the
 * database. waitFor polls while idling the main looper, because the lists and the finish do not
 * appear during setup.
 */
package com.telvovia.stbemu.gui.masters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.LoopbackApi;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SelectIptvProviderTest {

    @After
    public void reset() throws Exception {
        // Runs after each test.
        Launch.reset();
    }

    @Test
    public void providersFromTheServerListedAndTheChosenOnesPortalGoesIntoTheProfile() throws Exception {
        Map<String, String> answers = new HashMap<>();
        answers.put("/api/v1/providers/list", "{\"data\":[{\"id\":3,\"name\":\"Other TV\",\"url\":\"http://127.0.0.1/other/\"},"
                + "{\"id\":7,\"name\":\"Loop TV\",\"url\":\"http://127.0.0.1/looptv/\"}]}");
        answers.put("/api/v1/providers/portals/", "{\"data\":[{\"id\":1,\"name\":\"Main\",\"url\":\"http://127.0.0.1/looptv/c/\"}]}");
        // The try closes the loopback API whatever the outcome.
        try (LoopbackApi api = new LoopbackApi(answers)) {
            SelectIptvProviderActivity activity = Robolectric.buildActivity(SelectIptvProviderActivity.class).setup().get();
            waitFor(() -> activity.providerList.getAdapter() != null);
            ListAdapter providers = activity.providerList.getAdapter();
            assertEquals(2, providers.getCount());
            // Position 1 holds the second provider of the answer, so the order is kept.
            assertEquals("Loop TV", providers.getItem(1));

            // Clicking position 1 picks the provider with id 7, hence provider=7 in the portals
            // query.
            activity.providerList.performItemClick(null, 1, 1);
            waitFor(activity::isFinishing);
            assertTrue(api.requests.contains("/api/v1/providers/portals/?provider=7"));
            assertEquals("http://127.0.0.1/looptv/c/", AppBootstrap.getInstance().getProfile().getPortalUrl());
            // Clearing the session drops cached entities, so findProfile has to read the stored
            // profile.
            App.getAppFacade().clearSession();
            assertEquals("http://127.0.0.1/looptv/c/",
                    App.getAppFacade().findProfile(AppBootstrap.getInstance().getProfile().getId()).getPortalUrl());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 100 times, 50 ms apart, about 5 s in all, idling the main looper each time
        // and stopping early once done; the final assert fails if the condition still does not
        // hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
