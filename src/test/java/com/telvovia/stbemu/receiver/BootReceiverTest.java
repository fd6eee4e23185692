/*
 * Robolectric tests of what a boot broadcast starts. boot writes the autostart and recommendation
 * switches into the bootstrap's config and sends ACTION_BOOT_COMPLETED through the application. It
 * then idles the main looper so the receiver and its follow-up work run, and returns the
 * application's shadow. The tests poll that shadow's queues of started activities and services in
 * order, where each poll takes the next entry or null.
 */
package com.telvovia.stbemu.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telvovia.stbemu.Launch;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.androidtv.UpdateRecommendationsService;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.setup.AppBootstrap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * BOOT_COMPLETED reaches the manifest's BootReceiver; autostart on starts MainActivity, the
 * scheduler always starts, and BaseTvService.onAttach starts the TV cards when they are on.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @After
    public void reset() throws Exception {
        Launch.reset();
    }

    @Test
    public void bootWithAutostartStartsMainActivityTheSchedulerAndTheCards() {
        // With both switches on, the first started activity must be MainActivity, followed by the
        // scheduler service and then the recommendations service.
        ShadowApplication app = boot(true, true);
        Intent activity = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), activity.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_NEW_TASK checks only that bit, which a start from a
        // receiver's context needs; other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, activity.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(TaskSchedulerService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(UpdateRecommendationsService.class.getName(),
                app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootWithAutostartAndCardsOffStartsOnlyTheScheduler() {
        // With both switches off, no activity is queued, the scheduler is still the first service,
        // and a second poll finds no other service.
        ShadowApplication app = boot(false, false);
        assertNull(app.getNextStartedActivity());
        assertEquals(TaskSchedulerService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertNull(app.getNextStartedService());
    }

    private static ShadowApplication boot(boolean autostart, boolean cards) {
        DBSettings config = AppBootstrap.getInstance().getConfig();
        config.setAutostartOnBoot(autostart);
        config.setRecommendationsServiceEnabled(cards);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcasts are delivered on the main looper, so without this idle nothing would be
        // queued yet when the test polls.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app);
    }
}
