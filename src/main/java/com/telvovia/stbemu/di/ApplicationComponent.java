/*
 * Lists every class whose fields the application component can fill. Each inject overload takes an
 * already-built object of one type. Overloads are chosen by the static type at the call site. A
 * subclass with no overload of its own therefore resolves to its nearest listed supertype, and
 * only that supertype's fields get filled.
 */
package com.telvovia.stbemu.di;

import com.telvovia.stbemu.DatabaseManager;
import com.telvovia.stbemu.androidtv.BaseTvService;
import com.telvovia.stbemu.androidtv.UpdateRecommendationsService;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.gui.activities.BaseActivity;
import com.telvovia.stbemu.gui.activities.NewKeymapActivity;
import com.telvovia.stbemu.gui.activities.fragments.BaseFragment;
import com.telvovia.stbemu.gui.activities.fragments.RestoreSettingsFragment;
import com.telvovia.stbemu.gui.keyboard.KeyboardManager;
import com.telvovia.stbemu.gui.masters.PortalsMaster;
import com.telvovia.stbemu.interop.js.bridge.BridgeHost;
import com.telvovia.stbemu.migration.SettingsMigrator;
import com.telvovia.stbemu.prefs.AppSettings;
import com.telvovia.stbemu.prefs.fragments.ProfilesFragment;
import com.telvovia.stbemu.receiver.BootReceiver;
import com.telvovia.stbemu.services.TaskSchedulerService;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.SetupController;
import com.telvovia.stbemu.update.AppUpdater;
import com.telvovia.stbemu.update.gui.UpdateListAdapter;
import com.telvovia.stbemu.web.InterceptingWebViewClient;

public interface ApplicationComponent {
	/**
	 * Called from UpdateRecommendationsService's constructor, so the component must exist before
	 * that service is created.
	 */
	void inject(UpdateRecommendationsService service);

	/**
	 * Called from BaseTvService's constructor, with the same requirement.
	 */
	void inject(BaseTvService receiver);

	void inject(DatabaseManager service);

	void inject(AppBootstrap appBootstrap);

	void inject(SetupController activity);

	void inject(NewKeymapActivity activity);

	void inject(BaseActivity activity);

	void inject(RestoreSettingsFragment fragment);

	void inject(BaseFragment fragment);

	void inject(PopupControlsController controller);

	void inject(KeyboardManager service);

	void inject(PortalsMaster activity);

	void inject(BridgeHost clientDelegate);

	void inject(SettingsMigrator preferenceFragment);

	void inject(AppSettings preferenceFragment);

	void inject(ProfilesFragment preferenceFragment);

	void inject(BootReceiver receiver);

	void inject(TaskSchedulerService service);

	void inject(AppUpdater service);

	void inject(UpdateListAdapter service);

	void inject(InterceptingWebViewClient interceptingWebViewClient);
}
