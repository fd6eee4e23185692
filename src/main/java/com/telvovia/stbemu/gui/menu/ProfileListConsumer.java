/*
 * Adapter that lets the stream over all profiles call ProfileListActionProvider.addProfileItem
 * once per profile. It passes along the submenu, the shared id counter and the active profile id,
 * all captured when the submenu was prepared.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.SubMenu;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.Profile;

import java.util.concurrent.atomic.AtomicInteger;

final class ProfileListConsumer implements Consumer
{
    private final ProfileListActionProvider provider;
    private final SubMenu menu;
    private final AtomicInteger counter;
    private final Long activeId;

    private ProfileListConsumer(ProfileListActionProvider provider,
                                SubMenu menu,
                                AtomicInteger counter,
                                Long activeId)
    {
        this.provider = provider;
        this.menu = menu;
        this.counter = counter;
        this.activeId = activeId;
    }

    public static Consumer create(ProfileListActionProvider provider,
                             SubMenu menu,
                             AtomicInteger counter,
                             Long activeId)
    {
        return new ProfileListConsumer(provider, menu, counter, activeId);
    }

    @Override
    public void accept(Object profile)
    {
        // Each streamed element is cast to Profile. Because the counter object is shared, ids keep
        // rising across calls within one prepare.
        this.provider.addProfileItem(this.menu, this.counter, this.activeId, (Profile) profile);
    }
}
