package com.telvovia.stbemu;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvovia.stbemu.prefs.profiles.SqlPreferences;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.web.Browser;

import org.jupnp.android.AndroidUpnpServiceImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric, the app's host here, creates App from the manifest; this launches
 * MainActivity as the launcher intent does, runs the main looper, prints what the screen shows and
 * saves screenshots to target/start-splash.png (the splash) and target/start.png (the end).
 * Inputs: -Dportal=URL (written into the current profile through SqlPreferences, as the profile
 * settings screen writes it).
 * Run: mvn -B -ntp test -Dtest=StartApp -Dportal=http://127.0.0.1:8080/index.html (README, "Start")
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String portal = System.getProperty("portal", "");
        if (!portal.isEmpty()) {
            new SqlPreferences<>(AppBootstrap.getInstance().getProfile()).edit()
                    .putString("portal_url", portal).commit();
        }
        // The host's part of a bind: the UPnP service's own binder (its search stays on loopback:
        // the pom's system properties).
        Application app = RuntimeEnvironment.getApplication();
        AndroidUpnpServiceImpl upnp = Robolectric.buildService(AndroidUpnpServiceImpl.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AndroidUpnpServiceImpl.class), upnp.onBind(null));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        save(root, "target/start-splash.png");
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // Robolectric's WebView fetches nothing: WebEngine asks the Browser's client for the page.
        Browser window = WindowManager2.getInstance().getPortalWindow();
        String page = WebEngine.load(window);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        System.out.println("Portal window: " + window.getUrl() + ", API entries " + window.apiEntries.keySet());
        System.out.println("Page given: " + (page == null ? "nothing" : page.length() + " characters, API script "
                + (page.startsWith("<script>") && page.contains("JS_API") ? "injected" : "missing")
                + ", ending: " + page.substring(Math.max(0, page.length() - 160)).replaceAll("\\s+", " ").trim()));
        print(root, "");
        save(root, "target/start.png");
    }

    private static void save(View root, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof WebView) {
            line += " url=" + ((WebView) view).getUrl();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
