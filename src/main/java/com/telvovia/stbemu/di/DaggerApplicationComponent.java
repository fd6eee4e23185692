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

/**
 * Built once through Builder. Every inject overload hands its target to the injector created in
 * initialize().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
	private javax.a.a_2<AppUpdateService> appUpdateServiceProvider;

	private javax.a.a_2<DatabaseAccess> appServiceProvider;

	private javax.a.a_2<DBSettings> databaseProvider;

	private a.b_2<AppUpdater> appUpdaterInjector;

	private javax.a.a_2<AppPortalsService> appPortalsServiceProvider;

	private a.b_2<PortalsMaster> masterInjector;

	private javax.a.a_2<Application> applicationProvider;

	private a.b_2<AppBootstrap> appBootstrapInjector;

	private a.b_2<SettingsMigrator> settingsMigratorInjector;

	private javax.a.a_2<AppBootstrap> appBootstrapProvider;

	private a.b_2<RestoreSettingsFragment> restoreSettingsFragmentInjector;

	private a.b_2<AppSettings> appSettingsInjector;

	private javax.a.a_2<BaseTvService> baseTvServiceProvider;

	private a.b_2<BootReceiver> bootReceiverInjector;

	private a.b_2<BaseTvService> baseTvServiceInjector;

	private javax.a.a_2<Context> contextProvider;

	private a.b_2<DatabaseManager> databaseManagerInjector;

	private a.b_2<UpdateRecommendationsService> updateRecommendationsServiceInjector;

	private a.b_2<SetupController> setupInjector;

	private a.b_2<KeyboardManager> keyboardInjector;

	private a.b_2<PopupControlsController> popupControlsInjector;

	private javax.a.a_2<Profile> profileProvider;

	private a.b_2<InterceptingWebViewClient> webClientInjector;

	private a.b_2<NewKeymapActivity> newKeymapActivityInjector;

	private a.b_2<BaseFragment> fragmentInjector;

	private a.b_2<UpdateListAdapter> updateListAdapterInjector;

	private a.b_2<BridgeHost> bridgeHostInjector;

	private a.b_2<TaskSchedulerService> taskSchedulerServiceInjector;

	private a.b_2<BaseActivity> activityInjector;

	private a.b_2<ProfilesFragment> profilesFragmentInjector;

	/**
	 * The assert runs only with assertions enabled; builder() never leads here with null.
	 */
	private DaggerApplicationComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	/**
	 * Each call gives a new Builder. Modules are not shared between components built from
	 * different builders.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters: each create() reads the provider fields as they stand, so a provider must be
	 * assigned before any injector that takes it. Moving the databaseProvider assignment below the
	 * BootReceiver line would hand that injector null.
	 */
	private void initialize(final Builder builder) {
		// appUpdateServiceProvider, appPortalsServiceProvider and profileProvider are left
		// unwrapped, unlike the providers passed through a.a.a_2.a.
		this.appUpdateServiceProvider =
				AppUpdateServiceFactory.create(builder.defaultModule);
		// appServiceProvider feeds most injectors below. Changing it affects every class that
		// receives appService.
		this.appServiceProvider =
				a.a.a_2.a(
						AppServiceFactory.create(builder.appModule));
		this.databaseProvider =
				a.a.a_2.a(
						DatabaseFactory.create(builder.dataModule));
		this.appUpdaterInjector = AppUpdaterMembersInjector.create(
						appUpdateServiceProvider, appServiceProvider, databaseProvider);
		this.appPortalsServiceProvider =
				AppPortalsServiceFactory.create(builder.defaultModule);
		this.masterInjector =
				PortalsMasterMembersInjector.create(appPortalsServiceProvider);
		this.applicationProvider =
				a.a.a_2.a(ApplicationFactory.create(builder.appModule));
		this.appBootstrapInjector =
				AppBootstrapMembersInjector.create(
						applicationProvider,
						appServiceProvider);
		this.settingsMigratorInjector =
				MigratorInjector.create(
						appServiceProvider);
		this.appBootstrapProvider =
				a.a.a_2.a(
						AppStateFactory.create(builder.dataModule));
		this.restoreSettingsFragmentInjector =
				RestoreSettingsFragmentMembersInjector.create(
						appBootstrapProvider, appServiceProvider);
		this.appSettingsInjector = AppSettings_MembersInjector.create(
						appBootstrapProvider, appServiceProvider);
		// Comes from the SharedModule kept as networkModule, the only use of that module.
		this.baseTvServiceProvider =
				a.a.a_2.a(BaseTvServiceFactory.create(builder.networkModule));
		// BootReceiver takes both the settings provider and the BaseTvService provider, so both
		// must be assigned above this line.
		this.bootReceiverInjector = BootReceiverInjector.create(databaseProvider, baseTvServiceProvider);
		this.baseTvServiceInjector = BaseTvServiceMembersInjector.create(databaseProvider);
		// Built from appModule, whose provideContext returns the same Application as
		// provideApplication.
		this.contextProvider = a.a.a_2.a(ContextFactory.create(builder.appModule));
		this.databaseManagerInjector = DatabaseManagerInjector.create(contextProvider);
		this.updateRecommendationsServiceInjector = UpdateRecommendationsServiceMembersInjector.create(appServiceProvider);
		this.setupInjector = SetupControllerMembersInjector.create(appBootstrapProvider);
		this.keyboardInjector =
				KeyboardManagerMembersInjector.create(
						databaseProvider);
		this.popupControlsInjector = PopupControlsMembersInjector.create(databaseProvider);
		// ProfileFactory reads the current profile on each call, so the web client sees whatever
		// profile AppBootstrap holds then.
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
	 * Each inject delegates to one injector. The injectors shown reject a null target with
	 * NullPointerException.
	 */
	@Override
	public void inject(AppUpdater service) {
		appUpdaterInjector.a(service);
	}

	@Override
	public void inject(PortalsMaster activity) {
		masterInjector.a(activity);
	}

	@Override
	public void inject(AppBootstrap appBootstrap) {
		appBootstrapInjector.a(appBootstrap);
	}

	@Override
	public void inject(SettingsMigrator preferenceFragment) {
		settingsMigratorInjector.a(preferenceFragment);
	}

	@Override
	public void inject(RestoreSettingsFragment fragment) {
		restoreSettingsFragmentInjector.a(fragment);
	}

	@Override
	public void inject(AppSettings preferenceFragment) {
		appSettingsInjector.a(preferenceFragment);
	}

	@Override
	public void inject(BootReceiver receiver) {
		bootReceiverInjector.a(receiver);
	}

	@Override
	public void inject(BaseTvService receiver) {
		baseTvServiceInjector.a(receiver);
	}

	@Override
	public void inject(DatabaseManager broadcastReceiver) {
		databaseManagerInjector.a(broadcastReceiver);
	}

	@Override
	public void inject(UpdateRecommendationsService service) {
		updateRecommendationsServiceInjector.a(service);
	}

	@Override
	public void inject(SetupController activity) {
		setupInjector.a(activity);
	}

	@Override
	public void inject(KeyboardManager service) {
		keyboardInjector.a(service);
	}

	@Override
	public void inject(PopupControlsController controller) {
		popupControlsInjector.a(controller);
	}

	@Override
	public void inject(InterceptingWebViewClient interceptingWebViewClient) {
		webClientInjector.a(interceptingWebViewClient);
	}

	@Override
	public void inject(NewKeymapActivity activity) {
		newKeymapActivityInjector.a(activity);
	}

	@Override
	public void inject(BaseFragment fragment) {
		fragmentInjector.a(fragment);
	}

	@Override
	public void inject(UpdateListAdapter service) {
		updateListAdapterInjector.a(service);
	}

	@Override
	public void inject(BridgeHost clientDelegate) {
		bridgeHostInjector.a(clientDelegate);
	}

	@Override
	public void inject(TaskSchedulerService service) {
		taskSchedulerServiceInjector.a(service);
	}

	@Override
	public void inject(BaseActivity activity) {
		activityInjector.a(activity);
	}

	@Override
	public void inject(ProfilesFragment preferenceFragment) {
		profilesFragmentInjector.a(preferenceFragment);
	}

	/**
	 * Only appModule has no default; the other three modules are created in build() if not set.
	 * Minimal use: builder().setAppModule(new AppModule(application)).build().
	 */
	public static final class Builder {
		private DefaultModule defaultModule;

		private AppModule appModule;

		private DataModule dataModule;

		private SharedModule networkModule;

		private Builder() {
		}

		/**
		 * A repeated build() reuses the module objects already stored in this builder.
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
		 * Required: build() throws IllegalStateException without it.
		 */
		public Builder setAppModule(AppModule appModule) {
			this.appModule = a.a.c_2.a(appModule);
			return this;
		}

		/**
		 * Stored as defaultModule, which feeds the update and portals service providers.
		 */
		public Builder setUtilsModule(DefaultModule defaultModule) {
			this.defaultModule = a.a.c_2.a(defaultModule);
			return this;
		}

		public Builder setDataModule(DataModule dataModule) {
			this.dataModule = a.a.c_2.a(dataModule);
			return this;
		}

		/**
		 * Stored as networkModule, which only feeds baseTvServiceProvider.
		 */
		public Builder setNetworkModule(SharedModule networkModule) {
			this.networkModule = a.a.c_2.a(networkModule);
			return this;
		}
	}
}
