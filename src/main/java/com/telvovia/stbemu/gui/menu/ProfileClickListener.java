/*
 * Click handler for one profile item. It keeps the action provider and the profile captured when
 * the item was built, passes them with the clicked item to selectProfile, and returns
 * selectProfile's false result, so the click is not consumed.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.database.Profile;

final class ProfileClickListener implements MenuItem.OnMenuItemClickListener
{
    private final ProfileListActionProvider provider;
    private final Profile profile;

    private ProfileClickListener(ProfileListActionProvider provider, Profile profile) {
        this.provider = provider;
        this.profile = profile;
    }

    public static MenuItem.OnMenuItemClickListener create(ProfileListActionProvider provider, Profile profile) {
        return new ProfileClickListener(provider, profile);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return this.provider.selectProfile(this.profile, item);
    }
}
