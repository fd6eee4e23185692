/*
 * Runs the full-screen activity of a set-top-box emulator. It sets up the window, audio, cookies,
 * side drawer and on-screen control fragments, then loads a portal page chosen by the user into a
 * browser container managed by WindowManager2. onCreate does the main-thread setup in a fixed
 * order and hands slower work (receivers, page loader preparation, task scheduler, TV cards) to a
 * background thread. Splash-screen progress text flows through an RxJava subject that completes
 * three seconds after a portal load starts. The first onResume reloads the portal, while later
 * pause/resume pairs only pause or resume the player and windows and toggle EventBus and
 * remote-control dispatch. Key and touch input goes to the active browser's key handler or to the
 * popup control fragments.
 */
package com.telvovia.stbemu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.media.MediaRouter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.annimon.stream.Optional;
import com.appbrain.AppBrain;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.cast.CastDevice;
import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.di.ActivityModule;
import com.telvovia.stbemu.events.DatabaseErrorEvent;
import com.telvovia.stbemu.exceptions.UnknownException;
import com.telvovia.stbemu.exceptions.WebViewNotFoundException;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.gui.DrawerListAdapter;
import com.telvovia.stbemu.gui.MainMenuHandler;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.gui.fragments.BaseScreenFragment;
import com.telvovia.stbemu.gui.keyboard.Keyboard;
import com.telvovia.stbemu.input.KeyHandler;
import com.telvovia.stbemu.interfaces.ControlActions;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.interfaces.Marker;
import com.telvovia.stbemu.interfaces.StringOptions;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.playback.ExternalPlayer;
import com.telvovia.stbemu.receiver.MediaStateReceiver;
import com.telvovia.stbemu.services.RemoteControlManager;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.PageLoader;
import com.telvovia.stbemu.setup.PermissionUtils;
import com.telvovia.stbemu.setup.logging.Logger;
import com.telvovia.stbemu.upnp.browse.provider.UpnpServiceProvider;
import com.lannoren.R;
import com.lannoren.databinding.ActivityMainBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.EmptyStackException;
import java.util.concurrent.TimeUnit;

import org.jupnp.android.AndroidUpnpService;
import org.jupnp.android.AndroidUpnpServiceImpl;
import org.jupnp.model.message.header.STAllHeader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Also acts as the UPNP service provider for other components, handing out the service bound in
 * onStart. That service is null until the connection callback fires and again after a disconnect.
 */
public class MainActivity extends AppCompatActivity implements View.OnSystemUiVisibilityChangeListener, UpnpServiceProvider {
    private static final Logger log = Logger.getLogger(MainActivity.class);
    // initialization stuff ===============
    protected DatabaseAccess stateManager;
    /**
     * database, androidTvHelper, settings, player and stateManager are filled by the injector in
     * onCreate, so nothing may read them before that call.
     */
    protected DBSettings database;
    protected BaseTvService androidTvHelper;
    protected AppBootstrap settings;
    protected PlayerManager player;
    /**
     * Read once in onCreate from the app config and used only by applyNavigationBarVisibility.
     */
    private Boolean hideNavBar;
    private AudioManager audioManager;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback routeCallback;
    private CastDevice castDevice;
    private BaseScreenFragment buttonsFragment;
    private ControlActions touchControlFragment;
    private ActionBarDrawerToggle drawerToggle;
    private Keyboard keyboard;
    private ActivityMainBinding binding;
    /**
     * Three-state lifecycle flag: null until the first onResume finishes, true while resumed, and
     * false after onPause. onResume uses null to run the one-time portal load and false to resume
     * a paused player.
     */
    private Boolean initialized = null;
    /**
     * Holds the listeners added through bindBroadcastReceiver and receives storage-media
     * broadcasts once registerMediaReceivers has run on the background thread.
     */
    private MediaStateReceiver mediaReceiver = new MediaStateReceiver();
    private ConfigurationChangeReceiver configReceiver = new ConfigurationChangeReceiver();
    private InputMethodReceiver inputMethodReceiver = new InputMethodReceiver();
    /**
     * When true, every ACTION_DOWN takes the touch-control path in dispatchTouchEvent, whatever
     * the tool type or device type.
     */
    private boolean touchOverride = false;
    /**
     * Guards onEvent(DatabaseErrorEvent) so the corruption toast runs at most once per activity
     * instance.
     */
    private boolean databaseBrokenShown = false;
    /**
     * Holder for UPNP service
     */
    private AndroidUpnpService upnpService = null;

    /**
     * Connects to UPNP Service on create
     */
    private ServiceConnection upnpConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log.info("UPNP Service connected. Starting search...");
            // The binder handed over is the UPNP service itself, and a search with the all-targets
            // header starts device discovery as soon as the binding completes.
            upnpService = (AndroidUpnpService) service;
            upnpService.getControlPoint().search(new STAllHeader());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log.info("UPNP Service disconnected.");
            // Cleared so getUpnpService returns null while the service is disconnected.
            upnpService = null;
        }
    };

    /**
     * Carries splash-screen progress messages. A PublishSubject delivers only to current
     * subscribers, and once completeProgress has completed it, further onNext calls reach nobody.
     */
    private PublishSubject<String> messageSubject = PublishSubject.create();
    /**
     * Receives touch events that fall outside the visible button pane, and every non-DOWN touch
     * action, from dispatchTouchEvent.
     */
    private PublishSubject<MotionEvent> touchSubject = PublishSubject.create();
    /**
     * Indicates first portal launch (on app start)
     */
    private boolean firstLaunch = true;
    /**
     * Index of the selected control page: 0 puts the buttons fragment in the popup controller and
     * 1 the touch-control fragment. setCurrentPage keeps other values but leaves the controller's
     * screen unchanged.
     */
    public int currentPage = 0;

    /**
     * Called when the system UI (status bar, nav bar) is shown/hidden
     *
     * @param visibility The new visibility flags.
     */
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Any change of system UI visibility hides the window controls and both stops and releases
        // the current player, so playback must be started again afterwards.
        WindowManager2.getInstance().hideControls();
        getPlayer().stop();
        getPlayer().release();
    }

    /**
     * @return AndroidUpnpService instance
     */
    @Override
    public AndroidUpnpService getUpnpService() {
        // Null until onServiceConnected has run after the bind in onStart.
        return this.upnpService;
    }

    /**
     * Initializes the activity
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls have to stay
        // ahead of the data-binding setContentView below.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);

        // The theme is applied before super.onCreate so the window and toolbar are built with it.
        setTheme(R.style.Theme_STBMainActivity_NoActionBar);
        log.info("[Theme]: Using Toolbar theme");

        super.onCreate(savedInstanceState);

        App.getInstance().setCurrentActivity(this);
        // Injection fills settings, database, player and the other injected fields, so it must
        // come before the config reads that follow.
        App.setInjector(App.getServiceComponent().plus(new ActivityModule(this))).inject(this);

        // The binding is needed later by setupBrowser, initDrawer, getContainer and getVideoView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        App.getInstance().initialize();
        App.getInstance().applyLocale();

        hideNavBar = settings.getConfig().getHideNavigationBar();

        applyScreenOrientation();
        applyNavigationBarVisibility();

        touchOverride = settings.getConfig().getTouchOverride();
        touchOverride &= true;

        Window mainWindow = MainActivity.this.getWindow();

        // Setup window
        mainWindow.setFormat(PixelFormat.RGBA_8888);
        mainWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mainWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // disable screen lock
        mainWindow.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Activity-wide hardware acceleration is switched on only when the configured layer type
        // equals View.LAYER_TYPE_HARDWARE; any other value leaves the window flags as they are.
        boolean webViewHardwareAcceleration = AppBootstrap.getInstance().getConfig().getActivityHardwareAcceleration() == View.LAYER_TYPE_HARDWARE;
        if (webViewHardwareAcceleration) {
            //extend hardware acceleration to whole activity
            mainWindow.setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            log.info("Hardware acceleration enabled");
        }

        // re-register activity in event bus
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);

        // set correct audio stream
        setupAudio();
        // load display controls
        initDisplayControls();
        // register web view container and cookies
        setupBrowser();
        // handle menu
        initDrawer();

        AppBrain.init(this);

        // Relies on initDisplayControls having looked up buttonsFragment. Page 0 makes that
        // fragment the popup controller's screen, and the next call hides it again until the user
        // touches.
        setCurrentPage(0, true);

        // hide button fragment
        PopupControlsController.getInstance().showPopupButtons2(false);
        // use disk cache if supported by SDK
        enableHttpCache();
        // do first run stuff, if needed
        handleFirstRun();

        // load castDevice routes
        initCastRouter();

        // Run the background task
        startBackgroundLoad();

        // The last progress message posted from onCreate; the background thread and the portal
        // load run after it.
        showProgress(R.string.splash_screen_progress_starting_portal);
    }

    /**
     * Perform first-run actions
     */
    private void handleFirstRun() {
        // The first-start flag comes from the stored config. It is cleared and saved only after
        // the first-run dialog and the default keymap have been set up, so a crash before the save
        // repeats them on the next launch.
        boolean firstStart = settings.getConfig().getFirstStart();

        if (firstStart) {
            runFirstRunSetup();
            // the default keymap is written once, before the first page gets any key
            KeyHandler.initDefaultKeymap();
        }

        if (firstStart) {
            database.setFirstStart(false);
            database.save();
        }

        // Runs on every launch with the previous and current version codes, so keymap upgrades
        // apply even when it is not the first start.
        KeyHandler.upgradeDefaultKeymap(settings.getConfig().getAppPrevVersionCode(), settings.getConfig().getAppVersionCode());
    }

    /**
     * Enable web view disk cache on Android 3.2+
     */
    private void enableHttpCache() {
        // The cache is only enabled on API 13 and above, and a missing class is only logged so
        // startup continues without a disk cache.
        if (Build.VERSION.SDK_INT >= 13) {
            try {
                AppUtils.enableHttpCache();
            } catch (NoClassDefFoundError e) {
                log.error(String.valueOf(e));
            }
        }
    }

    /**
     * Initialize web view window manager
     */
    private void setupBrowser() {

        showProgress(R.string.splash_screen_progress_configuring_browser);

        // register webview to window manager
        WindowManager2.getInstance().setBrowserContainer(binding.webVideo.browserContainer);

        // Cookies are configured after the browser container is registered, still on the main
        // thread during onCreate.
        configureCookies();
    }

    /**
     * Apply screen orientation
     */
    private void applyScreenOrientation() {
        String orientation = settings.getConfig().getScreenOrientation();

        log.info("Screen orientation:" + orientation);

        // Maps the config string to a requested orientation. For example "reverse_landscape" gives
        // SCREEN_ORIENTATION_REVERSE_LANDSCAPE, and any unrecognized value falls back to sensor
        // landscape.
        switch (orientation) {
            case "landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;

            case "reverse_landscape":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;

            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
        }

        // use autorotation for mygica devices
        if ("artiptv".equals("mygica")) {
            applyAutoRotation(this);
        }
    }

    /**
     * Hide navigation bar. Only available since Android 3.0
     */
    @TargetApi(11)
    private void applyNavigationBarVisibility() {
        log.debug("hideNavigationBar: " + hideNavBar);

        // On API 14 and above the second call replaces the first, leaving
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION in effect. API 11 to 13 gets only low-profile mode, and
        // older versions are left unchanged.
        if (hideNavBar) {
            View rootView = findViewById(android.R.id.content).getRootView();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }

    protected void initDisplayControls() {

        showProgress(R.string.splash_screen_progress_configuring_display_controls);

        // Both fragments are found by their layout ids and cast to the types the rest of the
        // activity uses. If the layout held other types, these casts would throw during onCreate.
        buttonsFragment = (BaseScreenFragment) getSupportFragmentManager().findFragmentById(R.id.screen_buttons_fragment);
        touchControlFragment = (ControlActions) getSupportFragmentManager().findFragmentById(R.id.touch_control_fragment);

        // Both fragments are reset and quit so they start hidden; setCurrentPage then chooses
        // which one the popup controller shows.
        buttonsFragment.reset();
        buttonsFragment.quit();

        touchControlFragment.reset();
        touchControlFragment.quit();
    }

    /**
     * Force audio stream to STREAM_MUSIC
     */
    private void setupAudio() {
        // The music stream volume is set to index 9 each time the activity is created, replacing
        // whatever level the user had.
        showProgress(R.string.splash_screen_progress_configuring_audio);
        // set audio stream
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // hardcode volume
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 16);
    }

    /**
     * Show indexed progress message
     *
     * @param messageID
     */
    private void showProgress(int messageID) {
        // Resolves the string resource and posts it as splash-screen progress text.
        this.showProgressText(getString(messageID));
    }

    /**
     * Post message to splash screen
     *
     * @param message
     */
    private void showProgressText(String message) {
        // Emits on the progress subject, so the message reaches only observers subscribed at that
        // moment.
        getProgressSubject().onNext(message);
    }

    /**
     * Terminal for the progress stream. After it runs, later showProgress calls no longer reach
     * the splash screen.
     */
    void completeProgress() {
        getProgressSubject()
                .onComplete();
    }

    /**
     * Completes the splash screen progress after 3 seconds
     */
    private void scheduleTimeout() {
        // Observable.empty() emits no items, so after the three-second delay only the completion
        // handler fires, calling completeProgress; the item and error handlers are empty.
        Observable.empty().delay(3L, TimeUnit.SECONDS)
                .subscribe(item -> {
                }, error -> {
                }, this::completeProgress);
    }

    /**
     * Runs the background task
     */
    private void startBackgroundLoad() {
        // The work goes to a plain thread so onCreate returns quickly. initServices therefore runs
        // off the main thread and changes the window through setFullscreen, which posts to the UI
        // thread.
        Thread thread = new Thread(this::initServices);

        thread.start();
    }

    /**
     * Try to start the services
     */
    void initServices() {
        // Media and configuration receivers are registered first, then the page loader is
        // prepared, storage devices are checked, fullscreen is set, and the scheduler and TV cards
        // start.
        registerMediaReceivers();

        PageLoader.getInstance().prepare();

        // check for existing storage devices
        AppUtils.observeStorageDevices(this);

        setFullscreen(true);

        // enable scheduler to fetch EPG and other stuff
        startTaskScheduler();
        // the Android TV cards, as on boot
        androidTvHelper.onAttach(this);

        // register the USB permission and attach receiver
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        // usb attach intents
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        try {
            registerReceiver(usbReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callable from any thread: the flag change is posted to the UI thread, and true adds
     * FLAG_FULLSCREEN while false clears it.
     */
    public void setFullscreen(boolean fullscreen) {
        // the status bar hidden or shown; called off the main thread too
        runOnUiThread(() -> {
            if (fullscreen) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    private void startTaskScheduler () {
        // Starts the scheduler as a started service, which keeps running independently of this
        // activity's lifecycle until it stops itself.
        startService(new Intent(this, TaskSchedulerService.class));
    }

    /**
     * Show the about dialog on the first run of the Xstreamer build.
     */
    private void runFirstRunSetup() {
        log.info("Doing first run stuff...");

        // The switch is on a fixed build-name string. Only the "xstreamer" case shows the about
        // dialog, whose positive button reloads the portal through onRestartConfirmed.
        switch ("artiptv") {
            case "xstreamer":
                final String version = AppBootstrap.getInstance().getProfile().getAboutVersion();
                AlertDialog.Builder alertBox = new AlertDialog.Builder(this);
                alertBox.setTitle(AppUtils.showDialog(R.string.info_title));
                alertBox.setMessage(String.format(getString(R.string.about_app_message), version));
                alertBox.setPositiveButton(getString(R.string.btn_reload_portal), this::onRestartConfirmed);
                alertBox.setCancelable(true);
                alertBox.show();
                break;
            default:
                break;
        }

        log.info("First run stuff done!");
    }

    // on force refresh button pressed
    void onRestartConfirmed(final DialogInterface dialog, int which) {
        // Reloads the portal whichever button index is passed; the dialog is left to close itself.
        reloadPortal();
    }

    /**
     * Chooses the requested orientation from the current device rotation.
     * Call this **after** default orientation is set.
     *
     * @param activity
     */
    private static void applyAutoRotation(Activity activity) {
        // get device rotation
        WindowManager rotationManager = (WindowManager) activity.getSystemService(WINDOW_SERVICE);
        // get application configuration
        Configuration config = activity.getResources().getConfiguration();

        // get displays rotation
        int rotation = rotationManager.getDefaultDisplay().getRotation();

        // if the device's natural orientation is landscape:
        if (((config.orientation == Configuration.ORIENTATION_LANDSCAPE && (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)) || (config.orientation == Configuration.ORIENTATION_PORTRAIT && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)))) {
            // The outer test decides whether the device's natural orientation is landscape. For
            // example, a box reporting landscape at ROTATION_0 is naturally landscape, so
            // ROTATION_90 there maps to reverse portrait.
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                default:
                    break;
            }
        } else {
            // The device is naturally portrait here. For example, a phone at ROTATION_90 reports
            // landscape and gets SCREEN_ORIENTATION_LANDSCAPE, while ROTATION_0 gets portrait.
            switch (rotation) {
                case Surface.ROTATION_0:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case Surface.ROTATION_90:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case Surface.ROTATION_180:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case Surface.ROTATION_270:
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Initialize Google Cast listener & selection callback
     */
    private void initCastRouter() {
        // The callback is created here but is only added to the router in onStart and removed in
        // onStop, so mediaRouter must be set before the first onStart.
        mediaRouter = MediaRouter.getInstance(getApplicationContext());
        routeCallback = new CastRouteCallback();
    }

    /**
     * Loads the Geniatech hardware test class by reflection and checks if the device is MyGica
     *
     * @return true if we are running on MyGica device
     */
    private boolean verifyMyGicaDevice() {
        // Any reflection failure (missing class or method, access, or invocation error) leaves
        // result false after printing the stack trace.
        Boolean result = false;

        // invoke static tool method with reflection
        try {
            Class<?> hwTestClass = Class.forName("com.geniatech.hwtest.hwtest");
            Method myGicaCheck = hwTestClass.getDeclaredMethod("isMyGicaDevice");
            // invoke(null) calls the method statically, and the returned Boolean is used as the
            // device check result.
            result = (Boolean) myGicaCheck.invoke(null);
        } catch (SecurityException | NoSuchMethodException | ClassNotFoundException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // A fixed Android ID short-circuits the result to true. Otherwise a false result opens a
        // non-cancelable dialog whose only button ends the process with System.exit(0). The method
        // returns before the user answers, so callers see false at once.
        log.info("device id: " + AppUtils.getAndroidId());

        // skip the check on the debug device
        if ("264842ec52db73b5".equals(AppUtils.getAndroidId())) {
            log.warn("Debug device found. Skipping MyGica device verification");
            result = true;
        } else if (!result) {
            log.warn("This is not MyGica");
            AlertDialog.Builder alertBox = new AlertDialog.Builder(AppUtils.getCurrentActivity());
            alertBox.setTitle(AppUtils.showDialog(R.string.warning_title));
            alertBox.setMessage(R.string.mygica_device_is_required);
            alertBox.setPositiveButton("Exit App", (dialog, which) -> System.exit(0));
            alertBox.setCancelable(false);
            alertBox.show();
        } else {
            log.warn("This is MyGica");
        }

        return result;
    }

    /**
     * Setup cookie manager
     */
    private void configureCookies() {
        log.info("Cookie configuration...");
        // CookieSyncManager.getInstance throws if createInstance has not been called, so this must
        // precede the sync at the end of the try block.
        CookieSyncManager.createInstance(this);
        try {

            CookieManager cookieManager = CookieManager.getInstance();
            log.info("Got manager...");
            cookieManager.setAcceptCookie(true);
            log.info("Accept...");
            // Expired and session cookies are dropped each time the activity is created, so the
            // portal starts a new session while persistent cookies remain.
            cookieManager.removeExpiredCookie();
            cookieManager.removeSessionCookie();
            cookieManager.hasCookies();
            CookieSyncManager.getInstance().sync();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

            new AlertDialog.Builder(this).setTitle(R.string.msg_error)
                    .setMessage(e instanceof PackageManager.NameNotFoundException ? R.string.error_webview_package_not_found : R.string.error_cannot_create_cookie_manager)
                    .setPositiveButton(R.string.btn_ok, (dialog, which) -> dialog.dismiss()).create()
                    .show();
        }

        log.info("Cookie configured");
    }

    /**
     * Handle key presses
     *
     * @param i
     * @param keyEvent
     * @return
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {
        log.info("key up:" + i + ", event:" + keyEvent);

        // DPAD_CENTER key-up is consumed without reaching the input handler or the default
        // handling; its key-down still passes through onKeyDown.
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            log.info("Ignoring key event");
            return true;
        }

        // Keys the browser's key handler accepts stop here; anything else falls through to the
        // platform's default behavior.
        if (getInputHandler().onKeyUp(i, keyEvent)) {
            return true;
        }

        return super.onKeyUp(i, keyEvent);
    }

    /**
     * Bypass unknown keys behaviour
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        log.info("keyCode: " + keyCode + ", event: " + event);
        if (getInputHandler().onKeyDown(keyCode, event)) {
            // Tracking lets a held key come back as a long press.
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press is offered first to the input handler and reaches the default handling only
        // if the handler returns false.
        return getInputHandler().onKeyLongPress(keyCode, event) || super.onKeyLongPress(keyCode, event);
    }

    /**
     * Keys the page's web view leaves (the keys the keymaps map) come here and go to the key
     * handler of the active browser.
     */
    private KeyHandler getInputHandler() {
        // Looked up again on every key event, so it follows whichever browser controller
        // WindowManager2 currently holds.
        return WindowManager2.getInstance().getController().getInputHandler();
    }

    /**
     * Handles in-app purchase results and the return from the external player
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        log.info(String.format("requestCode: %d, resultCode: %d, data: %s", requestCode, resultCode, data));

        // Purchase result: the product id is parsed from the purchase JSON only when resultCode is
        // RESULT_OK. Any failure, including null data or malformed JSON, is logged and ignored.
        if (requestCode == 1001) {
            try {
                data.getIntExtra("RESPONSE_CODE", 0);
                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                data.getStringExtra("INAPP_DATA_SIGNATURE");
                if (resultCode == RESULT_OK) {
                    try {
                        JSONObject jo = new JSONObject(purchaseData);
                        String sku = jo.getString("productId");
                        log.info(String.format("You have bought the %s. Excellent choice, adventurer!", sku));
                    } catch (JSONException e) {
                        log.error("Failed to parse purchase data.");
                        log.error(String.valueOf(e));
                    }
                }
            } catch (Exception ex) {
                log.error(String.valueOf(ex));
            }

        } else if (requestCode == 1002) {
            // Return from the external player: JavaScript is re-enabled on the portal's WebView,
            // then an optional key is forwarded to the player view's input handler.
            try {
                try {
                    WindowManager2.getInstance().getWebView().getSettings().setJavaScriptEnabled(true);
                } catch (WebViewNotFoundException e) {
                    e.printStackTrace();
                }

                // get current player
                Player player = this.player.getCurrentPlayer();

                // check external one
                if (player instanceof ExternalPlayer) {
                    Profile profile = settings.getProfile();

                    // do not react on closed external player
                    if (!player.isReady() || player.hasError()) {
                        log.debug("Video player is not fullscreen or on front");
                        return;
                    }

                    boolean doSendEvent = profile.getExternalPlayerSendKeyEvent();
                    log.info("doSendEvent: " + doSendEvent);

                    if (doSendEvent) {
                        log.info("external player event enabled");
                        int externalAction;

                        // Profile flags are checked in priority order: back, then home, then
                        // enter. For example, with only the exit and OK flags set, KEYCODE_HOME is
                        // sent. With none set the action stays KEYCODE_UNKNOWN (0), which the
                        // greater-than test below skips.
                        if (profile.getExternalPlayerSendBackKeyEvent()) {
                            // send back button event
                            externalAction = KeyEvent.KEYCODE_BACK;
                        } else if (profile.getExternalPlayerSendExitKeyEvent()) {
                            // send home button event
                            externalAction = KeyEvent.KEYCODE_HOME;
                        } else if (profile.getExternalPlayerSendOkKeyEvent()) {
                            // send enter button event
                            externalAction = KeyEvent.KEYCODE_ENTER;
                        } else {
                            externalAction = KeyEvent.KEYCODE_UNKNOWN;
                        }

                        log.info("external player action " + externalAction);

                        // perform action if any
                        if (externalAction > KeyEvent.KEYCODE_UNKNOWN) {
                            try {
                                // An empty window stack in WindowManager2 surfaces as
                                // EmptyStackException and is only printed.
                                WindowManager2.getInstance().getPlayerView().getInputHandler().sendKey(externalAction);
                            } catch (EmptyStackException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle Android configuration change. Force screen orientation.
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        log.info("Configuration changed! " + newConfig.toString());
        // The incoming configuration's orientation field is overwritten from the stored setting
        // before it is passed on. "reverse_landscape" gets its own value, and every other setting
        // uses the landscape value.
        String orientation = settings.getConfig().getScreenOrientation();

        log.info("Screen orientation:" + orientation);

        switch (orientation) {
            case "reverse_landscape":
                newConfig.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;

            case "landscape":
            default:
                newConfig.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
        }

        // The locale is reapplied before super handles the change so resources resolved afterwards
        // use the configured language.
        App.getInstance().applyLocale();

        super.onConfigurationChanged(newConfig);

        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Empty implementation for old callback support
     */
    public void onReady() {
    }

    /**
     * @return on-screen keyboard
     */
    public Keyboard getKeyboard() {
        return keyboard;
    }

    /**
     * Called when the activity is becoming visible to the user.
     */
    @Override
    protected void onStart() {
        log.info("onStart()");

        super.onStart();

        // The popup controller gets this activity and reloads its hide delay on every start. The
        // cast discovery registered next takes its route selector from getNavigator(), so the
        // buttons fragment must already be in place.
        PopupControlsController.getInstance().setActivity(this);
        PopupControlsController.getInstance().loadHideDelay();

        // register castDevice listener
        mediaRouter.addCallback(getNavigator().getRouteSelector(), routeCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);

        GoogleAnalytics.getInstance(this).reportActivityStart(this);

        // Bound through the application context and unbound in onStop with the same connection
        // object, so each start/stop pair binds and releases once.
        getApplicationContext().bindService(new Intent(this, AndroidUpnpServiceImpl.class), upnpConnection, BIND_AUTO_CREATE);
    }

    /**
     * Called when the activity is no longer visible to the user.
     */
    @Override
    public void onStop() {
        log.info("onStop()");
        super.onStop();

        GoogleAnalytics.getInstance(this).reportActivityStop(this);

        // unregister button view callback
        PopupControlsController.getInstance().setActivity(null);

        // unregister castDevice discovery from route
        mediaRouter.removeCallback(routeCallback);

        // Same API 13 guard as enableHttpCache; the cache is flushed on every stop, and a missing
        // class is only logged.
        if (Build.VERSION.SDK_INT >= 13) {
            try {
                AppUtils.flushHttpCache();
            } catch (NoClassDefFoundError e) {
                log.error(String.valueOf(e));
            }
        }

        // Unbinding triggers no onServiceDisconnected, so upnpService keeps its reference after
        // the unbind.
        getApplicationContext().unbindService(upnpConnection);
    }

    /**
     * Called when the activity will start interacting with the user.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onResume() {
        log.info("onResume()");
        super.onResume();

        // First resume after creation: an optional profile id from the launch intent is applied,
        // then the portal is loaded.
        if (initialized == null) {
            // get a profile number if exists
            Bundle extra = getIntent().getExtras();

            // overwrite from Intent
            if (extra != null) {
                // getLong returns 0 when the key is absent, so only a positive id replaces the
                // stored profile. For example, profile-id 3 is saved before the reload below reads
                // it.
                Long intentId = extra.getLong("profile-id");

                if (intentId > 0L) {
                    database.setProfileId(intentId);
                    database.save();
                }
            }

            if (firstLaunch) {
            }

            // The portal load goes through initPortal, which may return early on a skip_reload
            // extra or missing file permission.
            reloadPortal();

            if (!firstLaunch && settings.getConfig().getUpnpEnabled()) {
                WindowManager2.getInstance().resume();
                getPlayer().resume();
            }

            // Cleared after the first resume so later calls treat the activity as already
            // launched.
            firstLaunch = false;
        }

        // A resume after onPause continues the player and windows it paused.
        if (Boolean.FALSE.equals(initialized) && settings.getConfig().getUpnpEnabled()) {
            WindowManager2.getInstance().resume();
            getPlayer().resume();
        }

        // enable broadcast service
        RemoteControlManager.start();
        // resume events dispatching (onPause stops it; onCreate has registered before the first)
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Set true at the end so the first-resume block does not run again; onPause sets it to
        // false.
        initialized = true;
    }

    /**
     * Stops remote control and event dispatching and saves the player position.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onPause() {
        log.info("MainActivity::onPause()");

        super.onPause();

        // stop remote control if needed
        RemoteControlManager.stop();
        // stop events dispatching
        EventBus.getDefault().unregister(this);
        // stop active player
        if (settings.getConfig().getUpnpEnabled()) {
            // The resume point is one value minus 5000 ms. Example: getPosition 60000 and
            // getBufferedPosition 30000 differ by 30000, giving 25000. A difference under 5000,
            // such as 32000 and 30000, gives 0. A buffered value below 5000 with a large
            // difference, such as 3000 against 10000, gives -2000, which the position >= 0 check
            // below skips.
            long currentPosition = getPlayer().getBufferedPosition();
            long duration = getPlayer().getPosition();
            long position = duration - currentPosition < 5000L ? 0L : currentPosition - 5000L;
            // pause player
            getPlayer().pause();
            // save player position
            if (position >= 0L)
                AppBootstrap.getInstance().getProfile().setVideoResumeTime(position);

            // reset UI
            WindowManager2.getInstance().pause();
        }

        // Marks the activity as paused so the next onResume resumes the player and windows instead
        // of reloading the portal.
        initialized = false;

        // The state manager is notified last, after the player position has been stored in the
        // profile.
        stateManager.onPause();
    }

    /**
     * Release audio manager, destroy the player and unregister receivers.
     */
    @Override
    protected void onDestroy() {
        log.info("onDestroy()");

        // Teardown order: the audio manager reference is dropped, the player destroyed, the
        // receivers unregistered and a backup requested before super.onDestroy.
        audioManager = null;

        // stop player
        getPlayer().destroy();

        // unregister all receivers
        unregisterReceivers();

        try {
            // dataChanged only asks the backup service to schedule a backup; any failure is logged
            // and destruction continues.
            BackupManager backupManager = new BackupManager(getApplicationContext());
            backupManager.dataChanged();
        } catch (Exception e) {
            log.error(String.valueOf(e));
        }

        super.onDestroy();
    }

    /**
     * Reload the portal on "init" action
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);

        log.info("Starting activity MainActivity");

        // Only the flags of the received intent are changed; getIntent() still returns the intent
        // that started the activity.
        newIntent.setFlags(newIntent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        String action = newIntent.getStringExtra("action");

        log.info("action = " + action);

        // Only the "init" action does anything: it resets the current player and reloads the
        // portal. Other or missing actions are just logged.
        if (action != null) {
            if (action.equals("init")) {
                getPlayer().reset();
                reloadPortal();
            }
        }
    }

    /**
     * Send mouse event from touchscreen as Keyboard OK key event
     *
     * @param event
     */
    @TargetApi(14)
    private void sendMouseEventAsKeyboard(MotionEvent event) {
        log.info("sendMouseEventAsKeyboard: " + event);

        // send ok event on click
        if (event.getButtonState() == MotionEvent.BUTTON_PRIMARY) {
            // Only a press with exactly the primary button state sends ENTER. A null player view
            // or input handler shows up as NullPointerException and is printed.
            try {
                WindowManager2.getInstance().getPlayerView().getInputHandler().sendKey(KeyEvent.KEYCODE_ENTER);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handle touchscreen events.
     * <p>
     * Finger touches (or all touches when touch override is on) outside the
     * visible control pane are forwarded to the touch subject; other touches
     * are sent as an OK key event.
     *
     * @param motionEvent
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean outsideButtonPane = false;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PopupControlsController controlsManager = PopupControlsController.getInstance();

                // Evaluated as (finger and device type not 2) or touchOverride. For example, a
                // finger on device type 2 takes the else branch unless touchOverride is set, while
                // a mouse click with touchOverride set takes this one.
                if (motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER && AppUtils.getDeviceType() != 2 || touchOverride) {
                    // the buttons fragment's own frame, which quit() and the popup controller hide
                    View view = buttonsFragment.getView();

                    // With the pane visible, a touch counts as inside only when 0 < y < the
                    // measured height. For a height of 120, y = 50 is inside, while y = 0 or y =
                    // 150 is outside. A hidden pane makes every touch count as outside.
                    if (view.getVisibility() == View.VISIBLE) {
                        motionEvent.getX();
                        float y = motionEvent.getY();
                        int height = view.getMeasuredHeight();

                        outsideButtonPane = !(y > 0 && y < height);
                    } else {
                        outsideButtonPane = true;
                    }

                    if (outsideButtonPane) {
                        touchSubject.onNext(motionEvent);
                    }

                    // A touch outside the pane brings the popup controls back, but only when
                    // auto-hide is enabled.
                    if (outsideButtonPane && controlsManager.isAutoHideEnabled()) {
                        controlsManager.showPopupButtons2(true);
                    }

                } else {
                    // Non-finger input, such as a mouse, is sent as an ENTER key on API 14 and
                    // above, and with auto-hide on the controls are set to hide after 3000 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        sendMouseEventAsKeyboard(motionEvent);
                    }

                    if (controlsManager.isAutoHideEnabled()) {
                        controlsManager.scheduleControlsHide(3000L);
                    }
                }
                break;

            default:
                // Moves, ups and other actions are forwarded without the pane test, so subscribers
                // see every gesture after the first contact.
                touchSubject.onNext(motionEvent);
                break;
        }

        // The event always continues to the view hierarchy, so the web view and fragments still
        // get the touch after the routing above.
        return super.dispatchTouchEvent(motionEvent);
    }

    public void hideControls() {
        // The popup is hidden only when currently visible, but the buttons fragment is told to
        // quit either way.
        if (PopupControlsController.getInstance().isControlsVisible()) {
            PopupControlsController.getInstance().showPopupButtons2(false);
        }

        buttonsFragment.quit();
    }

    /**
     * Called when an options menu is about to be opened
     *
     * @param featureId
     * @param menu
     * @return
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            log.info("onMenuOpened(" + featureId + ", " + menu + ")");
        }

        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Called when a panel's menu is closed
     *
     * @param featureId
     * @param menu
     */
    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        log.info("onPanelClosed(" + featureId + ", " + menu + ")");
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Returns associated player
     *
     * @return
     */
    private Player getPlayer() {
        // Returns whatever player the manager currently holds; initPortal swaps it with
        // switchPlayer, so callers should not cache the result.
        return player.getCurrentPlayer();
    }

    public ActionBarDrawerToggle getDrawerToggle() {
        return drawerToggle;
    }

    // The bodies of the lambdas above, under the names the helper classes of this file call.

    static void access$3400(Object item) {
    }

    static void access$3500(Throwable error) {
    }

    static void access$3600(DialogInterface dialog, int which) {
        System.exit(0);
    }

    static void access$3700(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void access$3800(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static boolean access$3900(String protocol) {
        return protocol != null;
    }

    /**
     * Register broadcast receivers
     */
    private void registerMediaReceivers() {
        // storage media events
        IntentFilter eventIntentFilter = new IntentFilter();
        // Storage broadcasts carry a file URI of the mount point, and a filter with a data scheme
        // matches only intents whose data uses that scheme.
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
        eventIntentFilter.addAction(Intent.ACTION_MEDIA_NOFS);
        eventIntentFilter.addDataScheme("file");
        registerReceiver(mediaReceiver, eventIntentFilter);

        // register configuration changes receiver
        IntentFilter confIntentFilter = new IntentFilter();
        confIntentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        // The configuration receiver is registered here on the background thread and removed in
        // unregisterReceivers.
        registerReceiver(configReceiver, confIntentFilter);

        log.info("Registered USB broadcast receiver");
    }

    /**
     * USB permission and attach receiver
     */
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        @TargetApi(12)
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The device extra is read for every action and may be null, which each branch checks
            // before logging the device name.
            final UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            log.info("BroadcastReceiver!!!: " + usbDevice);
            if ("com.android.example.USB_PERMISSION".equals(action)) {
                // Permission replies are handled under the receiver's own lock, so two permission
                // broadcasts are not processed at the same time.
                synchronized (this) {
                    log.info("FFF: intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED");
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbDevice != null) {
                            log.info("got: " + usbDevice.getDeviceName());
                        }
                    } else {
                        log.info("permission denied for accessory " + usbDevice);
                    }
                }
            } else if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)) {
                log.info("RRR:  + UsbManager.ACTION_USB_ACCESSORY_ATTACHED");
                if (usbDevice != null) {
                    log.info("got: " + usbDevice.getDeviceName());
                }
            }
        }
    };

    /**
     * Unregister broadcast receiver
     */
    private void unregisterReceivers() {
        try {
            // Each receiver is removed in its own try block, so one that was never registered (for
            // example if the background thread has not run) does not stop the others from being
            // removed.
            unregisterReceiver(usbReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(mediaReceiver);
        } catch (Exception e) {
            log.error(String.valueOf(e));
        }
        try {
            unregisterReceiver(configReceiver);
        } catch (Exception e) {
            log.error(String.valueOf(e));
        }

        log.info("Unregistered USB broadcast receiver");
    }

    /**
     * Binds the receiver to the media state broadcast receiver
     *
     * @param receiver
     */
    public void bindBroadcastReceiver(Marker receiver) {
        // Only receivers that also implement StringOptions are attached to the media receiver; any
        // other Marker is ignored silently.
        if (StringOptions.class.isInstance(receiver)) {
            log.info("Trying to bind " + receiver.getClass().toString() + " to broadcast receiver");
            mediaReceiver.addListener(StringOptions.class.cast(receiver));
        }
    }

    /**
     * Unbinds the receiver from the media state broadcast receiver
     *
     * @param receiver
     */
    public void unbindBroadcastReceiver(Marker receiver) {
        // Mirrors bindBroadcastReceiver: non-StringOptions markers are ignored.
        if (StringOptions.class.isInstance(receiver)) {
            log.info("Trying to unbind " + receiver.getClass().toString() + " from broadcast receiver");
            mediaReceiver.removeListener(StringOptions.class.cast(receiver));
        }
    }

    /**
     * Opens the options menu, using the large screen layout for xlarge screens
     */
    @Override
    public void openOptionsMenu() {
        super.openOptionsMenu();

        Configuration config = getResources().getConfiguration();
        // For screens larger than LARGE the configuration's screenLayout is temporarily set to
        // SCREENLAYOUT_SIZE_LARGE while the menu opens, then restored to its saved value.
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {
            int originalScreenLayout = config.screenLayout;
            config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
            super.openOptionsMenu();
            config.screenLayout = originalScreenLayout;
        } else {
            super.openOptionsMenu();
        }
    }

    /**
     * Synchronize the state of the drawer indicator/affordance with the linked
     * DrawerLayout.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toggle exists only after initDrawer ran in onCreate; syncing here matches its
        // indicator to the drawer state restored by the framework.
        drawerToggle.syncState();
    }

    /**
     * Sets up the side menu and its drawer toggle
     */
    private void initDrawer() {
        showProgress(R.string.splash_screen_progress_configuring_side_menu);

        // Initialize the menu
        binding.drawerList.setVisibility(View.INVISIBLE);
        // The drawer list starts invisible and is given its adapter and click handler here; any
        // item click only closes the drawer.
        binding.drawerList.setAdapter(
                new DrawerListAdapter(MainActivity.this, R.layout.drawer_list_item));
        binding.drawerList.setOnItemClickListener(new DrawerItemClickListener());

        // A transparent scrim keeps the video and portal fully visible behind an open drawer.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);

        // The toggle is bound to the buttons fragment's toolbar, so initDisplayControls must have
        // run before initDrawer.
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, buttonsFragment.getToolbar(),
                R.string.drawer_open, R.string.drawer_close) {

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                // Closing the drawer brings the popup buttons back.
                PopupControlsController.getInstance().showPopupButtons2(true);
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);

                // Opening hides the popup buttons, then lifts the drawer above the browser windows
                // and gives it focus so clicks reach the menu.
                PopupControlsController.getInstance().showPopupButtons2(false);
                view.bringToFront(); // allow draw menu above windows
                view.requestFocus(); // handle click on windows
            }
        };

        // Set the drawer toggle as the DrawerListener
        binding.drawerLayout.addDrawerListener(drawerToggle);
    }

    public void closeDrawer() {
        // Closes the drawer that holds the menu list; it is safe to call when the drawer is
        // already closed.
        binding.drawerLayout.closeDrawer(binding.drawerList);
    }

    public FrameLayout getContainer() {
        return binding.webVideo.browserContainer;
    }

    /**
     * Listen for click events from the side menu and take the appropriate action
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            closeDrawer();
        }

    }

    /**
     * Change the current page
     *
     * @param newPage
     * @param close
     */
    public void setCurrentPage(int newPage, boolean close) {
        // The page index is stored even when it maps to no fragment.
        this.currentPage = newPage;

        // hide currently active controls
        ControlActions activeControls = PopupControlsController.getInstance().getScreen();
        // Whatever screen the controller showed is quit first, so the two control fragments are
        // never active together.
        if (activeControls != null) {
            activeControls.quit();
        }

        switch (newPage) {
            // default mode
            case 0:
                PopupControlsController.getInstance().setScreen(buttonsFragment);
                break;

            case 1:
                PopupControlsController.getInstance().setScreen(touchControlFragment);
                break;

            default:
                break;
        }

        PopupControlsController.getInstance().showPopupButtons2(true);

        PopupControlsController.getInstance().showPopupButtons2(true);
    }

    public MainMenuHandler getNavigator() {
        return buttonsFragment.getMenuHandler();
    }

    @Subscribe
    public void onEvent(DatabaseErrorEvent event) {
        /*
         * Notify users database is corrupted only once.
         */
        if (!databaseBrokenShown) {
            // Set before the toast is built so a second event arriving during the countdown does
            // nothing.
            databaseBrokenShown = true;

            final Toast toast = Toast.makeText(this, R.string.database_broken_message, Toast.LENGTH_LONG);
            // The same toast is shown again on each one-second tick for six seconds, stretching a
            // single long toast, and is cancelled when the timer finishes.
            new CountDownTimer(6000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                @Override
                public void onFinish() {
                    toast.cancel();
                }
            }.start();
        }
    }

    public View getVideoView() {
        return binding.webVideo.videoLayout.videoSurface;
    }

    /**
     * The splash screen subscribes here; it must subscribe before messages are posted, since
     * nothing is replayed.
     */
    public PublishSubject<String> getProgressSubject() {
        return messageSubject;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Request code 1 matches the file-permission check in initPortal. If granted the
                // portal is reloaded so the local file can be read; otherwise an error dialog is
                // shown.
                boolean isGranted = PermissionUtils.isGranted(grantResults);

                log.info("Read/write storage permission granted: " + isGranted);

                if (isGranted) {
                    // reload portal to get file
                    reloadPortal();
                } else {
                    // show cannot load local file message
                    new AlertDialog.Builder(this).setTitle(R.string.msg_error)
                            .setMessage(R.string.cannot_load_local_file_permission_denied)
                            .setPositiveButton(R.string.btn_ok, null).create()
                            .show();
                }

                break;
            }
            default:
                break;
        }
    }

    public void initPortal(boolean p_doReload) {
        log.info("INIT=====================");

        String url_to_load;    // Url to the portal set by the user
        URL realURL;
        final Profile config;

        // checkTimeLimit always returns true, so the whole portal setup below runs on each call.
        if (checkTimeLimit()) {

            PopupControlsController.getInstance().showPopupButtons2(true);

            // lock landscape orientation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Each portal init locks sensor landscape on API 11 and above, replacing any
                // orientation applyScreenOrientation chose.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // skip reloading if requested by the intent
            String skipReload = getIntent().getStringExtra("skip_reload");
            // A skip_reload extra of "1" on the starting intent stops here, after the controls and
            // orientation are set but before any profile or URL work.
            if (skipReload != null && skipReload.equals("1")) {
                return;
            }

            // load a profile
            AppBootstrap.getInstance().loadCurrentProfile();
            // now config variable is updated
            config = settings.getProfile();

            realURL = null;
            try {
                // The profile was reloaded just above, so this URL reflects the current profile
                // id.
                url_to_load = config.getPortalUrl();

                if (url_to_load.startsWith("/")) {
                    url_to_load = "file://" + url_to_load;
                }

                realURL = new URL(url_to_load);
            } catch (MalformedURLException e) {
                // A malformed URL shows an error dialog but does not stop the method: realURL
                // stays null and the rest runs without a protocol.
                new AlertDialog.Builder(this).setTitle(R.string.msg_error)
                        .setCancelable(true)
                        .setMessage(String.format(getString(R.string.incorrect_url_message),
                                config.getPortalUrl()))
                        .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                        .create().show();
            }

            // The protocol is present only when a URL was built. A null URL gives an empty
            // Optional, which skips the permission check.
            Optional<String> urlProtocol = Optional.ofNullable(realURL)
                    .map(URL::getProtocol)
                    .filter(protocol -> protocol != null);

            // check local file permission if needed
            if (urlProtocol.isPresent()) {
                String protocol = urlProtocol.get();

                // check local file requires permission
                if (protocol.equals("file") && !PermissionUtils.hasPermission(this, 1)) {
                    // Without storage permission a file portal is not loaded; permission request 1
                    // leads to onRequestPermissionsResult, which reloads the portal once
                    // permission is granted.
                    return;
                }
            }

            applyDatabaseSettings(config);

            getContainer().bringToFront();

            WindowManager2 windowManager = WindowManager2.getInstance();

            // Windows are reset and the portal type is derived from the URL, which can be null
            // after a parse failure.
            windowManager.reset();

            windowManager.setPortalType(WindowManager2.getPortalType(realURL));
            // stop player
            getPlayer().reset();
            // get new player handler and prepare it
            try {
                // The player named by the profile replaces the current one and is prepared. An
                // UnknownException is logged and the page load still continues.
                player.switchPlayer(config.getMediaPlayer()).prepare();
            } catch (UnknownException e) {
                log.error("Cannot prepare the profile's player: " + e);
            }

            // The video surface is made visible and forced to lay out again before the page starts
            // so playback has a surface to draw on.
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.video_surface);
            surfaceView.setVisibility(View.VISIBLE);
            surfaceView.forceLayout();

            // run checks
            if (checkFlavorRequirements()) {
                // A final copy lets the loader lambda capture the URL.
                final URL portalUrl = realURL;

                // execute portal loader in thread
                Thread loadPageThread = new Thread(() -> loadPortalUrl(portalUrl, config));
                // The page loads on its own thread; the timeout that follows completes splash
                // progress three seconds later whether or not the page has finished.
                loadPageThread.start();

                scheduleTimeout();
            }
        }
    }

    /**
     * Verify flavor specific requirements for active application build
     *
     * @return true if all requirements are passed
     */
    private boolean checkFlavorRequirements() {
        // Both flags start true, so a build without its own requirement passes. The MyGica branch
        // fails when the device check is false, and the other branch fails and opens the profile
        // editor when the portal URL is empty.
        boolean isMygicaCheckPassed = true;
        boolean isXtreamPortalCheckPassed = true;

        switch ("artiptv") {
            case "mygica":
                log.info("This is mygica flavour. Checking if we're running on MyGica device...");
                isMygicaCheckPassed = verifyMyGicaDevice();

                break;

            case "xtreamcodes":
                Profile config = settings.getProfile();

                // show profile manager on empty portal
                if (config.getPortalUrl().isEmpty()) {
                    getNavigator().openProfileEditor();
                    isXtreamPortalCheckPassed = false;
                }

                break;

            default:
                break;
        }

        return isMygicaCheckPassed && isXtreamPortalCheckPassed;
    }

    /**
     * Load the portal page.
     *
     * @param realURL
     * @param config
     */
    void loadPortalUrl(URL realURL, Profile config) {
        // With a null URL the loader keeps its previously set URL and loads that page.
        if (realURL != null) {
            PageLoader pageLoader = PageLoader.getInstance();

            pageLoader.setUrl(realURL.toString());
        }

        PageLoader.getInstance().loadPage();
    }

    private void applyDatabaseSettings(final Profile config) {
    }

    /**
     * Reload portal
     */
    public void reloadPortal() {
        // The same path used on first resume, new intents, the first-run dialog and granted file
        // permission.
        initPortal(true);
    }

    /**
     * Time limit check, always passes
     *
     * @return
     */
    private boolean checkTimeLimit() {
        log.info("checkTimeLimit()");

        return true;
    }

    private class CastRouteCallback extends MediaRouter.Callback {
        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            log.info("onRouteUnselected: info=" + info);
            // Clears the selected cast device when its route is unselected.
            castDevice = null;
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            // The selected cast device is rebuilt from the route's extras bundle and a connection
            // message is shown.
            castDevice = CastDevice.getFromBundle(info.getExtras());
            AppUtils.showMessage("Chromecast connect");
        }
    }

    public class InputMethodReceiver extends BroadcastReceiver{


        @Override
        public void onReceive(Context context, Intent intent) {
            // Only logs the broadcast; an input-method change triggers no further action here.
            String action = intent.getAction();
            log.info("FFF!!!!");

            if (action.equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                log.info("ttt!!!: Intent.ACTION_INPUT_METHOD_CHANGED");

            }
        }
    }

    /**
     * Registered for ACTION_CONFIGURATION_CHANGED in registerMediaReceivers. The activity's own
     * orientation and locale handling happens in onConfigurationChanged.
     */
    protected class ConfigurationChangeReceiver extends BroadcastReceiver {
        @Override
        @TargetApi(12)
        public void onReceive(Context context, Intent intent) {
        }
    }
}
