package com.telvovia.stbemu.di;

import android.app.Activity;

/**
 * Built once through builder(), sharing the modules App gives DaggerApplicationComponent.
 */
public final class ServiceComponentBuilder implements ServiceComponent {
	private final AppModule appModule;

	private final ServiceModule serviceModule;

	private final SharedModule sharedModule;

	private final DataModule dataModule;

	private ServiceComponentBuilder(Builder builder) {
		assert builder != null;
		this.appModule = builder.appModule;
		this.serviceModule = builder.serviceModule;
		this.sharedModule = builder.sharedModule;
		this.dataModule = builder.dataModule;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public Injector plus(ActivityModule activityModule) {
		return new ActivityInjector(activityModule);
	}

	private final class ActivityInjector implements Injector {
		private final javax.inject.Provider<Activity> activityProvider;

		private ActivityInjector(ActivityModule activityModule) {
			this.activityProvider = dagger.internal.DoubleCheck.provider(
					ActivityFactory.create(dagger.internal.Preconditions.checkNotNull(activityModule)));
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

		public ServiceComponent build() {
			if (appModule == null) {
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

		public Builder appModule(AppModule appModule) {
			this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
			return this;
		}

		public Builder serviceModule(ServiceModule serviceModule) {
			this.serviceModule = dagger.internal.Preconditions.checkNotNull(serviceModule);
			return this;
		}

		public Builder sharedModule(SharedModule sharedModule) {
			this.sharedModule = dagger.internal.Preconditions.checkNotNull(sharedModule);
			return this;
		}

		public Builder dataModule(DataModule dataModule) {
			this.dataModule = dagger.internal.Preconditions.checkNotNull(dataModule);
			return this;
		}
	}
}
