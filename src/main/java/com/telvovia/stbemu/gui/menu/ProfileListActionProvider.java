/*
 * Builds the profile submenu and switches the active profile on click. Each prepare reads the
 * active profile id from the settings, streams every profile from the app facade through
 * ProfileListConsumer into addProfileItem, and makes group 100000 single-choice. A click comes
 * back through selectProfile, which selects the profile, reloads the portal on the current
 * activity and hides the popup buttons.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.annimon.stream.Stream;
import com.telvovia.stbemu.App;
import com.telvovia.stbemu.MainActivity;
import com.telvovia.stbemu.database.DBSettings;
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.AppUtils;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class ProfileListActionProvider extends ActionProvider
{
    private static final Logger log = Logger.getLogger(ProfileListActionProvider.class);

    /**
     * Source of the active profile id, which decides the one item that is checked.
     */
    protected DBSettings settings;

    /**
     * Used on click to make the chosen profile active.
     */
    protected AppBootstrap profiles;

    public ProfileListActionProvider(Context context)
    {
        super(context);
        App.getServiceComponent().inject(this);
    }

    @Override
    public View onCreateActionView()
    {
        return null;
    }

    @Override
    public boolean hasSubMenu()
    {
        return true;
    }

    @Override
    public void onPrepareSubMenu(final SubMenu subMenu)
    {
        // The list is rebuilt on each prepare, so clearing it first stops profiles from being
        // listed twice.
        subMenu.clear();
        log.debug("ProfileListActionProvider::onPrepareSubMenu()");

        final Long activeId = this.settings.getProfileId();

        // Shared with the consumer: the first profile gets id 100001 and the next gets 100002.
        final AtomicInteger counter = new AtomicInteger(1);
        Stream
            .of(App.getAppFacade().getProfiles())
            .forEach(ProfileListConsumer.create(this, subMenu, counter, activeId));

        subMenu.setGroupCheckable(100000, true, true);
    }

    /**
     * Add single profile item to the menu. Called from ProfileListConsumer
     *
     * @param subMenu target submenu
     * @param counter item id
     * @param profile profile instance
     */
    void addProfileItem(final SubMenu subMenu, final AtomicInteger counter, final Long activeId, final Profile profile ) {
        final MenuItem item = subMenu.add(
                100000,
                counter.get() + 100000,
                Menu.NONE,
                profile.getName());

        // The Long ids are compared with equals, so a null active id checks no item.
        if (profile.getId().equals(activeId)) {
            item.setChecked(true);
        }

        item.setOnMenuItemClickListener(ProfileClickListener.create(this, profile));
        counter.incrementAndGet();
    }

    /**
     * Apply profile on menu click
     *
     * @param profile  selected profile
     * @param item     selected menu item
     * @return status, always false
     */
    boolean selectProfile(final Profile profile, final MenuItem item) {
        return activateProfile(item, profile);
    }

    /**
     * Activates new profile
     *
     * @param profile selected profile
     * @return always false
     */
    private boolean activateProfile(final MenuItem item, final Profile profile)
    {
        // The steps run in order: select the profile, reload the portal on the current activity,
        // then hide the popup controls.
        this.profiles.selectProfile(profile.getId());
        final MainActivity activity = (MainActivity) AppUtils.getCurrentActivity();
        // If no activity is current, the reload is skipped but the profile stays selected.
        if (activity != null) { activity.reloadPortal(); }
        PopupControlsController.getInstance().showPopupButtons2(false);
        // Returning false leaves the click unconsumed, so the normal menu handling still runs.
        return false;
    }
}
