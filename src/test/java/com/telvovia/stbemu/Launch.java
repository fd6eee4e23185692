package com.telvovia.stbemu;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.prefs.profiles.SqlPreferences;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.update.AppUpdater;

import org.jupnp.android.AndroidUpnpServiceImpl;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * MainActivity launched as StartApp launches it, for the tests; and the one reset of the singletons
 * that every test class leaves behind.
 */
public final class Launch {
    private static final List<ActivityController<MainActivity>> launched = new ArrayList<>();
    private static final List<ServiceController<AndroidUpnpServiceImpl>> services = new ArrayList<>();

    static void portal(String url) {
        new SqlPreferences<>(AppBootstrap.getInstance().getProfile()).edit().putString("portal_url", url).commit();
    }

    /** Starts MainActivity with the intent and runs the looper until its portal window is open. */
    static ActivityController<MainActivity> main(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part of a bind: the UPnP service's own binder (its search stays on loopback:
        // the pom's system properties).
        ServiceController<AndroidUpnpServiceImpl> upnp = Robolectric.buildService(AndroidUpnpServiceImpl.class).create();
        services.add(upnp);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AndroidUpnpServiceImpl.class), upnp.get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        launched.add(controller);
        idleUntil(() -> !WindowManager2.getInstance().getWindows().isEmpty());
        return controller;
    }

    /** Runs the main looper and its clock until the condition holds, for at most five seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 50 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Ends the launched activities, the popup's timer and the windows, then the singletons, which
     * carry over between tests in one JVM: every test class resets through here.
     */
    public static void reset() throws Exception {
        for (ActivityController<MainActivity> controller : launched) {
            controller.pause().stop().destroy();
        }
        launched.clear();
        for (ServiceController<AndroidUpnpServiceImpl> service : services) {
            service.destroy();
        }
        services.clear();
        PopupControlsController.getInstance().cancelControlsHide();
        WindowManager2.getInstance().reset();
        ShadowLooper.idleMainLooper();
        DatabaseManager.getInstance().clearSession();
        for (Class<?> type : new Class<?>[]{DatabaseManager.class, AppBootstrap.class, PlayerManager.class,
                PopupControlsController.class, AppUpdater.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field player = PlayerManager.class.getDeclaredField("currentPlayer");
        player.setAccessible(true);
        player.set(null, null);
    }
}
