/*
 * Builds and holds the dependency graph behind ServiceComponent. Builder gathers the four modules
 * and supplies defaults for all but AppModule; the private constructor copies them and runs
 * initialize() once to create every provider and members injector. All providers except
 * PlayerManager's are wrapped in DoubleCheck, so each of those caches the first value its module
 * method returns. The inject methods forward caller-made objects to the matching members injector.
 * plus() creates an ActivityInjector that reuses the component's providers and adds a cached
 * Activity of its own.
 */
package com.telvovia.stbemu.di;

import android.app.Activity;
import android.app.Application;

import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.MainActivityInjector;
import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.gui.MainMenuHandler;
import com.telvovia.stbemu.gui.MainMenuMembersInjector;
import com.telvovia.stbemu.gui.menu.AspectRatioActionProvider;
import com.telvovia.stbemu.gui.menu.AspectRatioActionProviderMembersInjector;
import com.telvovia.stbemu.gui.menu.AudioLanguageActionProvider;
import com.telvovia.stbemu.gui.menu.AudioLanguageActionProviderMembersInjector;
import com.telvovia.stbemu.gui.menu.MediaPlayerActionProvider;
import com.telvovia.stbemu.gui.menu.MediaPlayerActionProviderMembersInjector;
import com.telvovia.stbemu.gui.menu.ProfileListActionProvider;
import com.telvovia.stbemu.gui.menu.ProfileListActionProviderMembersInjector;
import com.telvovia.stbemu.gui.menu.SubtitleLanguageActionProvider;
import com.telvovia.stbemu.gui.menu.SubtitleLanguageActionProviderMembersInjector;
import com.telvovia.stbemu.input.KeyHandler;
import com.telvovia.stbemu.input.KeyHandlerMembersInjector;
import com.telvovia.stbemu.interfaces.DatabaseAccess;
import com.telvovia.stbemu.player.MediaSessionManager;
import com.telvovia.stbemu.player.MediaSessionManagerMembersInjector;
import com.telvovia.stbemu.player.PlayerActivityMembersInjector;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.player.PlayerMembersInjector;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.playlist.PlaylistManager;
import com.telvovia.stbemu.setup.AppBootstrap;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Built once through builder(), sharing the modules App gives DaggerApplicationComponent.
 */
public final class ServiceComponentBuilder implements ServiceComponent {
	/**
	 * Modules are kept only so initialize() can pass them to the factories; none is read after
	 * construction.
	 */
	private final AppModule appModule;

	private final ServiceModule serviceModule;

	private final SharedModule sharedModule;

	private final DataModule dataModule;

	private Provider<Application> applicationProvider;

	private Provider<DatabaseAccess> appServiceProvider;

	private Provider<AppBootstrap> appBootstrapProvider;

	private Provider<DBSettings> databaseProvider;

	private Provider<BaseTvService> baseTvServiceProvider;

	private Provider<PlayerManager> playerManagerProvider;

	private Provider<PlaylistManager> playlistManagerProvider;

	private Provider<MediaSessionManager> mediaSessionManagerProvider;

	/**
	 * Each members injector is created from the providers above, one per target type, and is
	 * reused for every inject call of that type.
	 */
	private MembersInjector<MainMenuHandler> mainMenuInjector;

	private MembersInjector<AspectRatioActionProvider> aspectRatioInjector;

	private MembersInjector<AudioLanguageActionProvider> audioLanguageInjector;

	private MembersInjector<MediaPlayerActionProvider> mediaPlayerInjector;

	private MembersInjector<ProfileListActionProvider> profileListInjector;

	private MembersInjector<SubtitleLanguageActionProvider> subtitleLanguageInjector;

	private MembersInjector<KeyHandler> keyHandlerInjector;

	private MembersInjector<MediaSessionManager> mediaSessionManagerInjector;

	private MembersInjector<PlayerManager> playerManagerInjector;

	/**
	 * Reachable only through Builder.build(), which guarantees all four modules are non-null
	 * before initialize() hands them to the factories.
	 */
	private ServiceComponentBuilder(Builder builder) {
		assert builder != null;
		this.appModule = builder.appModule;
		this.serviceModule = builder.serviceModule;
		this.sharedModule = builder.sharedModule;
		this.dataModule = builder.dataModule;
		initialize();
	}

	/**
	 * As in DaggerApplicationComponent, each provider is assigned before the injectors that take it.
	 */
	private void initialize() {
		// DoubleCheck.provider uses double-checked locking, so two threads calling get() at once
		// still receive one instance. These lines create only wrappers and call no module method
		// yet.
		this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModule));
		this.appServiceProvider = DoubleCheck.provider(AppServiceFactory.create(appModule));
		this.appBootstrapProvider = DoubleCheck.provider(AppStateFactory.create(dataModule));
		this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(dataModule));
		this.baseTvServiceProvider = DoubleCheck.provider(BaseTvServiceFactory.create(sharedModule));
		// Left unwrapped, so each get() by the injectors below that take playerManagerProvider
		// triggers a fresh providePlayerManager() call.
		this.playerManagerProvider = PlayerManagerFactory.create(serviceModule);
		this.playlistManagerProvider = DoubleCheck.provider(PlaylistManagerFactory.create(serviceModule));
		this.mediaSessionManagerProvider = DoubleCheck.provider(MediaSessionManagerFactory.create(serviceModule));
		// Each injector below captures provider references when it is created. Had it run before
		// the assignments above, it would hold null and fail on the first inject.
		this.mainMenuInjector = MainMenuMembersInjector.create(
				appBootstrapProvider, playerManagerProvider, databaseProvider, appServiceProvider);
		this.aspectRatioInjector = AspectRatioActionProviderMembersInjector.create(databaseProvider);
		this.audioLanguageInjector = AudioLanguageActionProviderMembersInjector.create(playerManagerProvider);
		this.mediaPlayerInjector = MediaPlayerActionProviderMembersInjector.create(playerManagerProvider, appBootstrapProvider);
		this.profileListInjector = ProfileListActionProviderMembersInjector.create(databaseProvider, appBootstrapProvider);
		this.subtitleLanguageInjector = SubtitleLanguageActionProviderMembersInjector.create(playerManagerProvider);
		this.keyHandlerInjector = KeyHandlerMembersInjector.create(playerManagerProvider, appServiceProvider);
		this.mediaSessionManagerInjector = MediaSessionManagerMembersInjector.create(playerManagerProvider, applicationProvider);
		// PlayerManager injection draws on the cached PlaylistManager, AppBootstrap and
		// MediaSessionManager providers, not on playerManagerProvider.
		this.playerManagerInjector = PlayerMembersInjector.create(
				playlistManagerProvider, appBootstrapProvider, mediaSessionManagerProvider);
	}

	/**
	 * Starts an empty Builder; appModule must be set before build().
	 */
	public static Builder builder() {
		return new Builder();
	}

	@Override
	public Injector plus(ActivityModule activityModule) {
		// A null activityModule fails in the ActivityInjector constructor with
		// NullPointerException. The new Injector's Activity cache is not shared with other
		// Injectors.
		return new ActivityInjector(activityModule);
	}

	@Override
	public void inject(MainMenuHandler handler) {
		// Each inject method only forwards to the members injector built for that type in
		// initialize().
		mainMenuInjector.injectMembers(handler);
	}

	@Override
	public void inject(AspectRatioActionProvider provider) {
		aspectRatioInjector.injectMembers(provider);
	}

	@Override
	public void inject(AudioLanguageActionProvider provider) {
		audioLanguageInjector.injectMembers(provider);
	}

	@Override
	public void inject(MediaPlayerActionProvider provider) {
		mediaPlayerInjector.injectMembers(provider);
	}

	@Override
	public void inject(ProfileListActionProvider provider) {
		profileListInjector.injectMembers(provider);
	}

	@Override
	public void inject(SubtitleLanguageActionProvider provider) {
		subtitleLanguageInjector.injectMembers(provider);
	}

	@Override
	public void inject(KeyHandler handler) {
		keyHandlerInjector.injectMembers(handler);
	}

	@Override
	public void inject(MediaSessionManager manager) {
		mediaSessionManagerInjector.injectMembers(manager);
	}

	@Override
	public void inject(PlayerManager manager) {
		playerManagerInjector.injectMembers(manager);
	}

	/**
	 * As an inner, non-static class, its constructor reads the outer component's provider fields;
	 * only the Activity provider belongs to it.
	 */
	private final class ActivityInjector implements Injector {
		/**
		 * Cached with DoubleCheck, so all VideoPlayer injections through this Injector share the
		 * Activity from the first get().
		 */
		private final Provider<Activity> activityProvider;

		private final MembersInjector<MainActivity> mainActivityInjector;

		private final MembersInjector<VideoPlayer> videoPlayerInjector;

		private ActivityInjector(ActivityModule activityModule) {
			// checkNotNull rejects a null module here, before ActivityFactory's assert, which runs
			// only with assertions enabled.
			this.activityProvider = DoubleCheck.provider(
					ActivityFactory.create(Preconditions.checkNotNull(activityModule)));
			// MainActivity injection does not use the Activity provider; it takes the shared TV
			// service, player, database, bootstrap and app-service providers.
			this.mainActivityInjector = MainActivityInjector.create(baseTvServiceProvider,
					playerManagerProvider, databaseProvider, appBootstrapProvider, appServiceProvider);
			// VideoPlayer injection is the only place activityProvider is passed.
			this.videoPlayerInjector = PlayerActivityMembersInjector.create(appBootstrapProvider,
					activityProvider, playlistManagerProvider, databaseProvider, playerManagerProvider,
					mediaSessionManagerProvider);
		}

		@Override
		public void inject(MainActivity activity) {
			mainActivityInjector.injectMembers(activity);
		}

		@Override
		public void inject(VideoPlayer player) {
			videoPlayerInjector.injectMembers(player);
		}
	}

	/**
	 * Only appModule has no default, as in DaggerApplicationComponent.Builder.
	 */
	public static final class Builder {
		private AppModule appModule;

		private ServiceModule serviceModule;

		private SharedModule sharedModule;

		private DataModule dataModule;

		private Builder() {
		}

		/**
		 * Validates, fills in defaults, then builds. The defaults are stored back in this Builder,
		 * so a second build() reuses the same module objects but gets fresh provider caches.
		 */
		public ServiceComponent build() {
			if (appModule == null) {
				// appModule has no default, so builder().build() with nothing set fails here with
				// IllegalStateException.
				throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
			}
			if (serviceModule == null) {
				this.serviceModule = new ServiceModule();
			}
			if (sharedModule == null) {
				this.sharedModule = new SharedModule();
			}
			if (dataModule == null) {
				this.dataModule = new DataModule();
			}
			return new ServiceComponentBuilder(this);
		}

		/**
		 * Each setter rejects null with NullPointerException at call time and returns this for
		 * chaining; calling one twice keeps the last module.
		 */
		public Builder appModule(AppModule appModule) {
			this.appModule = Preconditions.checkNotNull(appModule);
			return this;
		}

		public Builder serviceModule(ServiceModule serviceModule) {
			this.serviceModule = Preconditions.checkNotNull(serviceModule);
			return this;
		}

		public Builder sharedModule(SharedModule sharedModule) {
			this.sharedModule = Preconditions.checkNotNull(sharedModule);
			return this;
		}

		public Builder dataModule(DataModule dataModule) {
			this.dataModule = Preconditions.checkNotNull(dataModule);
			return this;
		}
	}
}
