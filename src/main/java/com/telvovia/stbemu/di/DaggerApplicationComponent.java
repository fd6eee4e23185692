/*
 * Implements the application component. The Builder gathers four modules, the constructor calls
 * initialize once, and each inject method passes its argument to the matching injector. Providers
 * wrapped in DoubleCheck compute a value on first get and return it from then on. The others ask
 * their module on every get. Injectors hold providers rather than values, so nothing is looked up
 * until an inject call needs it.
 */
package com.telvovia.stbemu.di;

import android.app.Application;
import android.content.Context;

import com.telvovia.stbemu.DatabaseManager;
import com.telvovia.stbemu.DatabaseManagerInjector;
import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.androidtv.BaseTvServiceMembersInjector;
import com.telvovia.stbemu.androidtv.UpdateRecommendationsService;
import com.telvovia.stbemu.androidtv.UpdateRecommendationsServiceMembersInjector;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.gui.PopupControlsMembersInjector;
import com.telvovia.stbemu.gui.activities.BaseActivity;
import com.telvovia.stbemu.gui.activities.BaseActivityMembersInjector;
import com.telvovia.stbemu.gui.activities.NewKeymapActivity;
import com.telvovia.stbemu.gui.activities.NewKeymapActivityMembersInjector;
import com.telvovia.stbemu.gui.activities.fragments.BaseFragment;
import com.telvovia.stbemu.gui.activities.fragments.BaseFragmentMembersInjector;
import com.telvovia.stbemu.gui.activities.fragments.RestoreSettingsFragment;
import com.telvovia.stbemu.gui.activities.fragments.RestoreSettingsFragmentMembersInjector;
import com.telvovia.stbemu.gui.keyboard.KeyboardManager;
import com.telvovia.stbemu.gui.keyboard.KeyboardManagerMembersInjector;
import com.telvovia.stbemu.gui.masters.PortalsMaster;
import com.telvovia.stbemu.gui.masters.PortalsMasterMembersInjector;
import com.telvovia.stbemu.httpapi.portals.AppPortalsService;
import com.telvovia.stbemu.httpapi.update.AppUpdateService;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.interop.js.bridge.BridgeHostMembersInjector;
import com.telvovia.stbemu.migration.MigratorInjector;
import com.telvovia.stbemu.migration.SettingsMigrator;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.prefs.AppSettings_MembersInjector;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragment;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragmentInjector;
import com.telvovia.stbemu.receiver.BootReceiver;
import com.telvovia.stbemu.receiver.BootReceiverInjector;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.services.TaskSchedulerServiceMembersInjector;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppBootstrapMembersInjector;
import com.telvovia.stbemu.setup.SetupController;
import com.telvovia.stbemu.setup.SetupControllerMembersInjector;
import com.telvovia.stbemu.update.AppUpdater;
import com.telvovia.stbemu.update.AppUpdaterMembersInjector;
import com.telvovia.stbemu.update.gui.AdapterMembersInjector;
import com.telvovia.stbemu.update.gui.UpdateListAdapter;
import com.telvovia.stbemu.web.ClientMembersInjector;
import com.telvovia.stbemu.web.InterceptingWebViewClient;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
	/**
	 * Not cached; each AppUpdater injection asks DefaultModule again.
	 */
	private Provider<AppUpdateService> appUpdateServiceProvider;

	/**
	 * Cached, so every injected class receives the same database access object.
	 */
	private Provider<DatabaseAccess> appServiceProvider;

	/**
	 * Cached settings object, shared by the updater, boot receiver, TV service, keyboard and popup
	 * controls injectors.
	 */
	private Provider<DBSettings> databaseProvider;

	private MembersInjector<AppUpdater> appUpdaterInjector;

	/**
	 * Not cached, like the update service provider.
	 */
	private Provider<AppPortalsService> appPortalsServiceProvider;

	private MembersInjector<PortalsMaster> masterInjector;

	/**
	 * Cached application object, used only by the AppBootstrap injector.
	 */
	private Provider<Application> applicationProvider;

	private MembersInjector<AppBootstrap> appBootstrapInjector;

	private MembersInjector<SettingsMigrator> settingsMigratorInjector;

	/**
	 * Cached AppBootstrap, shared by the restore fragment, settings and setup controller
	 * injectors.
	 */
	private Provider<AppBootstrap> appBootstrapProvider;

	private MembersInjector<RestoreSettingsFragment> restoreSettingsFragmentInjector;

	private MembersInjector<AppSettings> appSettingsInjector;

	/**
	 * Cached, so the boot receiver gets one BaseTvService for the component's whole life.
	 */
	private Provider<BaseTvService> baseTvServiceProvider;

	private MembersInjector<BootReceiver> bootReceiverInjector;

	private MembersInjector<BaseTvService> baseTvServiceInjector;

	/**
	 * Cached context, used only by the DatabaseManager injector.
	 */
	private Provider<Context> contextProvider;

	private MembersInjector<DatabaseManager> databaseManagerInjector;

	private MembersInjector<UpdateRecommendationsService> updateRecommendationsServiceInjector;

	private MembersInjector<SetupController> setupInjector;

	private MembersInjector<KeyboardManager> keyboardInjector;

	private MembersInjector<PopupControlsController> popupControlsInjector;

	/**
	 * Not cached; each web client injection reads the profile AppBootstrap holds at that moment.
	 */
	private Provider<Profile> profileProvider;

	private MembersInjector<InterceptingWebViewClient> webClientInjector;

	private MembersInjector<NewKeymapActivity> newKeymapActivityInjector;

	private MembersInjector<BaseFragment> fragmentInjector;

	private MembersInjector<UpdateListAdapter> updateListAdapterInjector;

	private MembersInjector<BridgeHost> bridgeHostInjector;

	private MembersInjector<TaskSchedulerService> taskSchedulerServiceInjector;

	private MembersInjector<BaseActivity> activityInjector;

	private MembersInjector<ProfilesFragment> profilesFragmentInjector;

	/**
	 * build has already checked or defaulted every module, so initialize reads them without null
	 * checks.
	 */
	private DaggerApplicationComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Usage order: setAppModule, then any of the optional setters, then build.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Each provider must be assigned before any injector that takes it. An injector created from a
	 * still-null field would hold null and fail on its assert or on its first inject.
	 */
	private void initialize(final Builder builder) {
		// No DoubleCheck here, so each get calls DefaultModule afresh.
		this.appUpdateServiceProvider =
				AppUpdateServiceFactory.create(builder.defaultModule);
		// DoubleCheck makes the first get call AppModule and every later get, from any thread,
		// return that same object.
		this.appServiceProvider =
				DoubleCheck.provider(
						AppServiceFactory.create(builder.appModule));
		// The settings object is read from AppBootstrap on the first get only. If AppBootstrap
		// later returns a different config object, injections still receive the first one.
		this.databaseProvider =
				DoubleCheck.provider(
						DatabaseFactory.create(builder.dataModule));
		// AppUpdater needs three providers, so all three are created above this line.
		this.appUpdaterInjector = AppUpdaterMembersInjector.create(
						appUpdateServiceProvider, appServiceProvider, databaseProvider);
		this.appPortalsServiceProvider =
				AppPortalsServiceFactory.create(builder.defaultModule);
		this.masterInjector =
				PortalsMasterMembersInjector.create(appPortalsServiceProvider);
		this.applicationProvider =
				DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
		this.appBootstrapInjector =
				AppBootstrapMembersInjector.create(
						applicationProvider,
						appServiceProvider);
		this.settingsMigratorInjector =
				MigratorInjector.create(
						appServiceProvider);
		// Cached the same way as the database provider and built from the same DataModule.
		this.appBootstrapProvider =
				DoubleCheck.provider(
						AppStateFactory.create(builder.dataModule));
		this.restoreSettingsFragmentInjector =
				RestoreSettingsFragmentMembersInjector.create(
						appBootstrapProvider, appServiceProvider);
		this.appSettingsInjector = AppSettings_MembersInjector.create(
						appBootstrapProvider, appServiceProvider);
		// BaseTvServiceFactory reads builder.networkModule, which build fills with a new
		// SharedModule when none was set.
		this.baseTvServiceProvider =
				DoubleCheck.provider(BaseTvServiceFactory.create(builder.networkModule));
		// Created after both of the providers it takes.
		this.bootReceiverInjector = BootReceiverInjector.create(databaseProvider, baseTvServiceProvider);
		this.baseTvServiceInjector = BaseTvServiceMembersInjector.create(databaseProvider);
		this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
		this.databaseManagerInjector = DatabaseManagerInjector.create(contextProvider);
		this.updateRecommendationsServiceInjector = UpdateRecommendationsServiceMembersInjector.create(appServiceProvider);
		this.setupInjector = SetupControllerMembersInjector.create(appBootstrapProvider);
		this.keyboardInjector =
				KeyboardManagerMembersInjector.create(
						databaseProvider);
		this.popupControlsInjector = PopupControlsMembersInjector.create(databaseProvider);
		// Not cached: every get calls DataModule.provideProfile again, so a profile switch in
		// AppBootstrap shows up at the next web client injection.
		this.profileProvider =
				ProfileFactory.create(builder.dataModule);
		this.webClientInjector = ClientMembersInjector.create(profileProvider);
		this.newKeymapActivityInjector =
				NewKeymapActivityMembersInjector.create(appServiceProvider);
		this.fragmentInjector =
				BaseFragmentMembersInjector.create(appServiceProvider);
		this.updateListAdapterInjector = AdapterMembersInjector.create(appServiceProvider);
		this.bridgeHostInjector =
				BridgeHostMembersInjector.create(appServiceProvider);
		this.taskSchedulerServiceInjector = TaskSchedulerServiceMembersInjector.create(appServiceProvider);
		this.activityInjector =
				BaseActivityMembersInjector.create(appServiceProvider);
		this.profilesFragmentInjector = ProfilesFragmentInjector.create(appServiceProvider);
	}

	/**
	 * Each inject method forwards to the injector that initialize built for its exact parameter
	 * type.
	 */
	@Override
	public void inject(AppUpdater service) {
		appUpdaterInjector.injectMembers(service);
	}

	@Override
	public void inject(PortalsMaster activity) {
		masterInjector.injectMembers(activity);
	}

	@Override
	public void inject(AppBootstrap appBootstrap) {
		appBootstrapInjector.injectMembers(appBootstrap);
	}

	@Override
	public void inject(SettingsMigrator preferenceFragment) {
		settingsMigratorInjector.injectMembers(preferenceFragment);
	}

	@Override
	public void inject(RestoreSettingsFragment fragment) {
		restoreSettingsFragmentInjector.injectMembers(fragment);
	}

	@Override
	public void inject(AppSettings preferenceFragment) {
		appSettingsInjector.injectMembers(preferenceFragment);
	}

	@Override
	public void inject(BootReceiver receiver) {
		bootReceiverInjector.injectMembers(receiver);
	}

	/**
	 * Runs inside BaseTvService's constructor, before any subclass constructor body, so subclasses
	 * see database already set.
	 */
	@Override
	public void inject(BaseTvService receiver) {
		baseTvServiceInjector.injectMembers(receiver);
	}

	@Override
	public void inject(DatabaseManager broadcastReceiver) {
		databaseManagerInjector.injectMembers(broadcastReceiver);
	}

	@Override
	public void inject(UpdateRecommendationsService service) {
		updateRecommendationsServiceInjector.injectMembers(service);
	}

	@Override
	public void inject(SetupController activity) {
		setupInjector.injectMembers(activity);
	}

	@Override
	public void inject(KeyboardManager service) {
		keyboardInjector.injectMembers(service);
	}

	@Override
	public void inject(PopupControlsController controller) {
		popupControlsInjector.injectMembers(controller);
	}

	@Override
	public void inject(InterceptingWebViewClient interceptingWebViewClient) {
		webClientInjector.injectMembers(interceptingWebViewClient);
	}

	@Override
	public void inject(NewKeymapActivity activity) {
		newKeymapActivityInjector.injectMembers(activity);
	}

	@Override
	public void inject(BaseFragment fragment) {
		fragmentInjector.injectMembers(fragment);
	}

	@Override
	public void inject(UpdateListAdapter service) {
		updateListAdapterInjector.injectMembers(service);
	}

	@Override
	public void inject(BridgeHost clientDelegate) {
		bridgeHostInjector.injectMembers(clientDelegate);
	}

	@Override
	public void inject(TaskSchedulerService service) {
		taskSchedulerServiceInjector.injectMembers(service);
	}

	@Override
	public void inject(BaseActivity activity) {
		activityInjector.injectMembers(activity);
	}

	@Override
	public void inject(ProfilesFragment preferenceFragment) {
		profilesFragmentInjector.injectMembers(preferenceFragment);
	}

	/**
	 * Collects modules before build. Only AppModule is required; the other three get fresh default
	 * instances when missing.
	 */
	public static final class Builder {
		private DefaultModule defaultModule;

		private AppModule appModule;

		private DataModule dataModule;

		private SharedModule networkModule;

		private Builder() {
		}

		/**
		 * AppModule has no default because it needs the Application. If setAppModule was never
		 * called, build throws IllegalStateException.
		 */
		public ApplicationComponent build() {
			if (defaultModule == null) {
				this.defaultModule = new DefaultModule();
			}
			if (appModule == null) {
				throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
			}
			if (dataModule == null) {
				this.dataModule = new DataModule();
			}
			if (networkModule == null) {
				this.networkModule = new SharedModule();
			}
			return new DaggerApplicationComponent(this);
		}

		/**
		 * checkNotNull makes a null module fail here with NullPointerException. Calling a setter
		 * twice keeps the last module.
		 */
		public Builder setAppModule(AppModule appModule) {
			this.appModule = Preconditions.checkNotNull(appModule);
			return this;
		}

		/**
		 * DefaultModule supplies the update and portals services.
		 */
		public Builder setUtilsModule(DefaultModule defaultModule) {
			this.defaultModule = Preconditions.checkNotNull(defaultModule);
			return this;
		}

		public Builder setDataModule(DataModule dataModule) {
			this.dataModule = Preconditions.checkNotNull(dataModule);
			return this;
		}

		public Builder setNetworkModule(SharedModule networkModule) {
			this.networkModule = Preconditions.checkNotNull(networkModule);
			return this;
		}
	}
}
