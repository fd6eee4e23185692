package com.telvovia.stbemu.setup;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.prefs.AppSettings;
import com.lannoren.R;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;

/**
 * Static helpers around the running App and the activity it tracks as current (MainActivity).
 * Several members are the same helper under the different names callers use.
 */
public class AppUtils {

    /**
     * Work handed to runOnUiThreadAndWait.
     */
    public interface UiAction {
        void execute();
    }

    /**
     * The activity App tracks as current; null before MainActivity has been created.
     */
    public static AppCompatActivity getCurrentActivity() {
        return App.getInstance().getCurrentActivity();
    }

    public static AppCompatActivity getActivity() {
        return getCurrentActivity();
    }

    /**
     * The current activity as the type the caller asks for (MainActivity is the main screen).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getMainScreen() {
        return (T) getCurrentActivity();
    }

    public static String getString(int resId) {
        return App.getAppResources().getString(resId);
    }

    public static String getString2(int resId) {
        return getString(resId);
    }

    /**
     * Returns the string (callers use it for a dialog title); it shows nothing itself.
     */
    public static String showDialog(int resId) {
        return getString(resId);
    }

    public static Object getSystemServiceByName(String name) {
        return App.getInstance().getSystemService(name);
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The current profile's portal URL, the base that relative request URLs are resolved against.
     */
    public static String getCurrentProfileName() {
        return AppBootstrap.getInstance().getProfile().getPortalUrl();
    }

    /**
     * Posts the runnable to the main looper and returns at once.
     */
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Runs the action on the main thread and returns once it has run. On the main thread itself
     * it runs at once, since waiting there for a posted action would never end.
     */
    public static void runOnUiThreadAndWait(final UiAction action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.execute();
            return;
        }

        final CountDownLatch done = new CountDownLatch(1);
        runOnUiThread(() -> {
            try {
                action.execute();
            } finally {
                done.countDown();
            }
        });

        try {
            done.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void showToast(String message) {
        showToast(App.getInstance(), message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * An OK dialog on the current activity with the message and no title.
     */
    public static void showMessage(String message) {
        new AlertDialog.Builder(getCurrentActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * An OK dialog on the current activity with the title and the message.
     */
    public static void showMessage(String title, String message) {
        new AlertDialog.Builder(getCurrentActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Asks on the current activity whether to exit; OK exits the app.
     */
    public static void showNoticeDialog() {
        new AlertDialog.Builder(getCurrentActivity())
                .setTitle(R.string.app_name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> exitApp())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Reloads the current profile's portal in MainActivity.
     */
    public static void openDrawer() {
        ((MainActivity) getCurrentActivity()).reloadPortal();
    }

    /**
     * Opens the settings screen.
     */
    public static void showSettings() {
        Activity activity = getCurrentActivity();
        activity.startActivity(new Intent(activity, AppSettings.class));
    }

    /**
     * Opens the URL outside the app (ACTION_VIEW).
     */
    public static void openUrl(String url) {
        getCurrentActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Closes the main screen.
     */
    public static void exitApp() {
        getCurrentActivity().finish();
    }

    /**
     * Starts MainActivity afresh in a new task, so the app comes up again with the current
     * settings (the locale among them).
     */
    public static void reloadApp() {
        Context context = App.getInstance();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Tells the backup service that the app's data has changed.
     */
    public static void notifyBackupDataChanged(Context context) {
        new BackupManager(context).dataChanged();
    }

    /**
     * Asks for access to each USB device already attached. The answer comes as the broadcast
     * "com.android.example.USB_PERMISSION", which MainActivity's USB receiver listens for.
     */
    public static void observeStorageDevices(Activity activity) {
        UsbManager usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            Intent intent = new Intent("com.android.example.USB_PERMISSION").setPackage(activity.getPackageName());
            usbManager.requestPermission(device, PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_MUTABLE));
        }
    }

    /**
     * Whether the file lies in the device's storage, the box's USB storage that StbApi.GetStorageInfo
     * gives the page (compared as canonical paths): the page reads and downloads files there alone.
     */
    public static boolean isInStorage(File file) {
        try {
            String storage = Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(storage);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Installs a disk cache for HttpURLConnection in the app's cache directory.
     */
    public static void enableHttpCache() {
        try {
            HttpResponseCache.install(new File(App.getInstance().getCacheDir(), "http"), 10L * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the installed HTTP cache to disk; does nothing when none is installed.
     */
    public static void flushHttpCache() {
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            cache.flush();
        }
    }

    /**
     * 0 for a phone, 1 for a tablet (large screen or bigger), 2 for a TV.
     */
    public static int getDeviceType() {
        UiModeManager uiModeManager = (UiModeManager) getSystemServiceByName(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return 2;
        }
        int size = App.getAppResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    /**
     * True when the system draws navigation buttons on the screen, that is when the display's
     * real size is bigger than the size left to the app.
     */
    public static boolean hasSoftNavigationBar(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return realMetrics.widthPixels > metrics.widthPixels || realMetrics.heightPixels > metrics.heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Byte count with a unit, in steps of 1000 (kB, MB, ...) when si is set and of 1024 (KiB,
     * MiB, ...) otherwise: 1536 gives "1.5 kB" or "1.5 KiB".
     */
    public static String formatByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String readStream(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            return IOUtils.toString(in, "UTF-8");
        }
    }

    /**
     * The raw resource as UTF-8 text; "" if it cannot be read.
     */
    public static String readRawResource(int resId) {
        try {
            return readStream(App.getAppResources().openRawResource(resId));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The asset file at the path as UTF-8 text; "" if it cannot be read.
     */
    public static String readAsset(String path) {
        try {
            return readStream(App.getInstance().getAssets().open(path));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Unpacks the stream when it starts with the gzip magic bytes; otherwise the same bytes come
     * back unchanged.
     */
    public static InputStream wrapGzipIfNeeded(InputStream stream) throws IOException {
        BufferedInputStream in = new BufferedInputStream(stream);
        in.mark(2);
        int first = in.read();
        int second = in.read();
        in.reset();
        if (first == 0x1f && second == 0x8b) {
            return new GZIPInputStream(in);
        }
        return in;
    }
}
