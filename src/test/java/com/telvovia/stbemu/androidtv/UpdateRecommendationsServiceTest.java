/*
 * Checks that the recommendations service started by BaseTvService.onAttach posts one notification
 * card per profile in the database. Each card's content intent must open MainActivity with that
 * profile's id, and its title must be the profile's name. A second profile is inserted so that two
 * cards are expected. The test then handles the started service's intent by hand and compares
 * cards and profiles by position.
 */
package com.telvovia.stbemu.androidtv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.DatabaseManager;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.setup.AppBootstrap;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service BaseTvService.onAttach starts posts one card per profile, each opening
 * MainActivity with its profile-id.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRecommendationsServiceTest {

    private final Profile second = new Profile();

    @After
    public void closeDatabase() throws Exception {
        // Runs after each test, after the inserted profile and the changed config.
        Launch.reset();
    }

    @Test
    public void aCardPerProfileOpensMainActivityWithItsProfile() {
        second.setName("second");
        second.setSortOrder(2);
        // The database is expected to hold one profile already, so the count afterwards is two.
        DatabaseManager.getInstance().insert(second);
        // The service is enabled before onAttach runs.
        AppBootstrap.getInstance().getConfig().setRecommendationsServiceEnabled(true);
        Context app = RuntimeEnvironment.getApplication();
        new BaseTvService().onAttach(app);
        // onAttach is expected to have started the service; its intent is taken from the
        // application's shadow.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();

        // Building and creating the service does not handle the intent, so onHandleIntent is
        // called with it here.
        Robolectric.buildService(UpdateRecommendationsService.class, start).create().get().onHandleIntent(start);

        List<Profile> profiles = App.getAppFacade().listAll(Profile.class);
        List<Notification> cards = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(2, profiles.size());
        assertEquals(profiles.size(), cards.size());
        for (int i = 0; i < cards.size(); i++) {
            Intent[] opened = shadowOf(cards.get(i).contentIntent).getSavedIntents();
            // The last saved intent of the card's PendingIntent is the one the card opens.
            Intent card = opened[opened.length - 1];
            assertEquals(MainActivity.class.getName(), card.getComponent().getClassName());
            // -1 as the default makes a missing profile-id fail the check.
            assertEquals((long) profiles.get(i).getId(), card.getLongExtra("profile-id", -1));
            assertEquals(profiles.get(i).getName(), cards.get(i).extras.getString(Notification.EXTRA_TITLE));
        }
    }
}
