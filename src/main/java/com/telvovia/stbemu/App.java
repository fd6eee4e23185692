/*
 * Application subclass that builds the dependency-injection components once and exposes them,
 * itself and shared state through static accessors. The components are built by whichever of
 * attachBaseContext or onCreate runs first. initialize() is not called by onCreate; when invoked,
 * it starts crash reporting and analytics, starts two single-value Rx chains on the computation
 * scheduler, resolves cacheDirectory synchronously and logs device details. applyLocale reads the
 * configured language and pushes the resulting Locale into the JVM default and the app resources.
 */
package com.telvovia.stbemu;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import com.annimon.stream.Optional;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GoogleApiAvailability;
import com.telvovia.stbemu.analytics.AnalyticsTracker;
import com.telvovia.stbemu.di.ApplicationComponent;
import com.telvovia.stbemu.di.AppModule;
import com.telvovia.stbemu.di.DaggerApplicationComponent;
import com.telvovia.stbemu.di.DataModule;
import com.telvovia.stbemu.di.DefaultModule;
import com.telvovia.stbemu.di.Injector;
import com.telvovia.stbemu.di.ServiceComponent;
import com.telvovia.stbemu.di.ServiceComponentBuilder;
import com.telvovia.stbemu.di.ServiceModule;
import com.telvovia.stbemu.di.SharedModule;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.logging.Logger;
import com.lannoren.R;

import java.util.HashMap;
import java.util.Locale;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

public class App extends Application {

	/**
	 * Built in initComponents; null until attachBaseContext or onCreate has run.
	 */
	private static ApplicationComponent appComponent;
	/**
	 * Guards initComponents so the two lifecycle callbacks build the components only once.
	 */
	private boolean componentsBuilt;
	private static ServiceComponent serviceComponent;
	static final Logger logger = Logger.getLogger(App.class);
	private static Injector injector;

	public static Injector getInjector() {
		return App.injector;
	}

	/**
	 * Returns its argument so a caller can store and use the injector in one expression.
	 */
	static Injector setInjector(Injector injector) {
		App.injector = injector;
		return injector;
	}

	private static App instance;

	/**
	 * Set by resolveCacheDirectory; stays null before that call or when every lookup fails.
	 */
	public static String cacheDirectory = null;
	private AppCompatActivity currentActivity;

    private enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER,
    }

    public Tracker appTracker;
    /**
     * Caches one tracker per type, including null entries for types getTracker cannot create.
     */
    private HashMap<App.TrackerType, Tracker> trackers = new HashMap<>();

    public static final class SdkVersion {
		public static final boolean hasJellyBean = android.os.Build.VERSION.SDK_INT >= 16;
		public static int counter = 0;
	}

    public static DatabaseAccess getAppFacade() {
        return DatabaseManager.getInstance();
    }

	@Override
	public void onCreate() {
		App.instance = this;

		initComponents();

		super.onCreate();
	}

	/**
	 * The two Rx chains run on the computation scheduler, so this method returns before they
	 * finish. cacheDirectory, by contrast, is set before it returns.
	 */
	public void initialize()
	{
        initReserved();
		initCrashlytics();
		initPlaceholder();
		initAnalyticsTracker();

		// Result is not used
		Observable.create(AppInitializer.create(this))
				.subscribeOn(Schedulers.computation())
				.observeOn(Schedulers.computation())
				.subscribe(NoOpConsumer.getInstance());

		resolveCacheDirectory();

		observePlayServices()
				.subscribeOn(Schedulers.computation())
				.observeOn(Schedulers.computation())
				.subscribe(PlayServicesResultLogger.getInstance());

		logger.debug(String.format(
				"Device info:%nModel name: \"%1$s\"%nBoard: \"%2$s\"%nBrand: \"%3$s\"%nDevice: \"%4$s\"%nHardware: \"%5$s\"%nManufacturer: \"%6$s\"%nProduct: \"%7$s\"",
				android.os.Build.MODEL, android.os.Build.BOARD, android.os.Build.BRAND,
				android.os.Build.DEVICE, android.os.Build.HARDWARE, android.os.Build.MANUFACTURER,
				android.os.Build.PRODUCT));
	}

	void emitCacheDirectory(ObservableEmitter emitter)
			throws Exception
	{
		emitter.onNext(cachedir.CacheDirectory.resolve(this));
		emitter.onComplete();
	}

	private void initAnalyticsTracker()
	{
        try {
            // If the package lookup throws, tracker setup and the AnalyticsTracker call are both
            // skipped.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appVersion = packageInfo.versionName;
            int appVersionCode = packageInfo.versionCode;
            appTracker = getTracker(TrackerType.APP_TRACKER);
            // getTracker may return null, so the setters run only for a created tracker.
            if (appTracker != null)
            {
                appTracker.setAppName(getString(R.string.app_name));
                appTracker.setAppVersion(appVersion);
                appTracker.enableExceptionReporting(true);
                appTracker.enableAdvertisingIdCollection(true);
                appTracker.enableAutoActivityTracking(true);
            }
            AnalyticsTracker.getInstance(this);
        } catch (PackageManager.NameNotFoundException e)
        {
            // Do nothing
        }

	}

	private void initReserved()
	{
	}

	private void initCrashlytics()
	{
		Fabric.with(this, new Crashlytics.Builder()
				.core(new CrashlyticsCore.Builder()
						.disabled(false)
						.build())
				.build());

        try {
            // A failure here is printed and sent to Crashlytics but does not stop initialize.
            Crashlytics.setUserIdentifier(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (final Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.logException(e);
        }
	}

	private Observable<Boolean> observePlayServices()
    {
		// Nothing is checked until the Observable is subscribed.
		return Observable.create(PlayServicesChecker.create(this));
	}

	/**
	 * Emits exactly one Boolean, then completes.
	 */
	void emitPlayServicesStatus(ObservableEmitter emitter)
			throws Exception
	{
		// 0 means Google Play Services are available
		emitter.onNext(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0);
		emitter.onComplete();
	}

	public void applyLocale()
	{
		String localeToSet = AppBootstrap.getInstance().getConfig().getAppLanguage();
		logger.debug("[LOCALE]: Requested locale: " + localeToSet);

		if(localeToSet == null || localeToSet.equals(""))
			return;

		Locale locale;

		// Examples: "zh-TW" gives TRADITIONAL_CHINESE, "zh-HK" gives Locale.CHINA, and "bn" gives
		// bn_IN. "en-US" is cut to "en". A null or empty value returns earlier and leaves the
		// locale unchanged.
		if(localeToSet.equals("zh-TW"))
			locale = Locale.TRADITIONAL_CHINESE;
		else if(localeToSet.startsWith("zh"))
			locale = Locale.CHINA;
		else if (localeToSet.equals("pt-BR"))
			locale = new Locale("pt", "BR");
		else if (localeToSet.equals("bn-IN") || localeToSet.startsWith("bn"))
			locale = new Locale("bn", "IN");
		else
		{
			// Cut the region part if present, e.g. en-US -> en
			if(localeToSet.contains("-"))
				localeToSet = localeToSet.substring(0, localeToSet.indexOf('-'));

			locale = new Locale(localeToSet);
		}

		// "default" has no dash, so it becomes new Locale("default") with language "default". That
		// language is replaced here by the current system default.
		if (locale.getLanguage().equals("default"))
			locale = Locale.getDefault();

		logger.debug("[LOCALE]: Changed locale -> " + locale + " " + locale.getLanguage());

		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	}

	private void initPlaceholder()
	{
	}

	/**
	 * Determines and stores cache directory path.
	 */
	private void resolveCacheDirectory()
	{
		// Fallback order: the external cache directory, then getCacheDir. Environment's download
		// cache directory is tried only if getCacheDir throws, and null is stored only if that
		// also throws. App.getInstance() must already be set, which attachBaseContext ensures.
		try
		{
            // Null-safe mapping of the external cache directory to its path
            cacheDirectory = (String) Optional.ofNullable(App.getInstance().getExternalCacheDir())
                    .map(FileToPathFunction.getInstance())
                    .orElse(null);
        } catch (Exception e)
        {
			cacheDirectory = null;
		}

		if (cacheDirectory == null)
		{
            logger.warn("Cannot get external cache directory. Trying to get internal one.");

            try
            {
				cacheDirectory = App.getInstance().getCacheDir().getAbsolutePath();
			} catch (Exception e)
			{
				try
				{
					cacheDirectory = Environment.getDownloadCacheDirectory().getAbsolutePath();
				} catch (Exception ignored)
				{
					cacheDirectory = null;
				}
            }
		}

		logger.debug("App cache directory: " + cacheDirectory);
	}

	/**
	 * Synchronized lazy cache. Only APP_TRACKER gets a real tracker, built from
	 * R.xml.global_tracker. Other types store null, and because containsKey then returns true,
	 * creation is never retried for them.
	 */
	private synchronized Tracker getTracker(TrackerType trackerId)
	{
        if (!trackers.containsKey(trackerId))
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

			Tracker t = null;
			if (trackerId == TrackerType.APP_TRACKER)
			{
                t = analytics.newTracker(R.xml.global_tracker);
            }

			trackers.put(trackerId, t);
		}

		return trackers.get(trackerId);
	}

	/**
	 * Returns null until attachBaseContext or onCreate has assigned it.
	 */
	public static App getInstance()
	{
		return instance;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		logger.error("System is running low on memory");

	}

	public AppCompatActivity getCurrentActivity() {
		return currentActivity;
	}

	void setCurrentActivity(AppCompatActivity currentActivity) {
		this.currentActivity = currentActivity;
	}

	public static Resources getAppResources() {
		// Needs instance set; if it is still null, this throws NullPointerException.
		return instance.getResources();
	}



	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		// Installed before initComponents so classes in secondary dex files can be loaded while
		// the components are built.
		MultiDex.install(this);

		// The host may create the manifest's receivers before onCreate (Robolectric does), and
		// BootReceiver injects itself in its constructor: the components must exist by then.
		App.instance = this;
		initComponents();
	}

	/**
	 * Both components receive the same AppModule, DataModule and SharedModule objects, so the two
	 * graphs share those module instances. DefaultModule goes only to the application component
	 * and ServiceModule only to the service component.
	 */
	private void initComponents() {
		// Built once per App, by whichever of attachBaseContext and onCreate runs first.
		if (componentsBuilt) {
			return;
		}
		// The flag is set before building, so if a builder throws, a later call returns early
		// instead of retrying.
		componentsBuilt = true;
		AppModule appModule = new AppModule(this);
		DataModule dataModule = new DataModule();
		SharedModule networkModule = new SharedModule();

		appComponent = DaggerApplicationComponent.builder()
				.setAppModule(appModule)
				.setUtilsModule(new DefaultModule())
				.setDataModule(dataModule)
				.setNetworkModule(networkModule)
				.build();

		serviceComponent = ServiceComponentBuilder.builder()
				.appModule(appModule)
				.serviceModule(new ServiceModule())
				.sharedModule(networkModule)
				.dataModule(dataModule)
				.build();
	}

	public static ApplicationComponent getAppComponent() {
		return appComponent;
	}

	public static ServiceComponent getServiceComponent() {
		return serviceComponent;
	}
}
