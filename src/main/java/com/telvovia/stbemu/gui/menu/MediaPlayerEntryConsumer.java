/*
 * Adapter that lets the stream over the player registry call
 * MediaPlayerActionProvider.addMediaPlayerItem once per entry. It carries the submenu, the shared
 * id counter, both player ids and the active profile, all captured at prepare time.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.SubMenu;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.database.Profile;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class MediaPlayerEntryConsumer implements Consumer
{
    private final MediaPlayerActionProvider provider;
    private final SubMenu menu;
    private final AtomicInteger counter;
    /**
     * defaultKey holds the profile's default player id and selectedKey holds the running player
     * id; the action provider passes them to create in that order.
     */
    private final String selectedKey;
    private final String defaultKey;
    private final Profile profile;

    private MediaPlayerEntryConsumer(MediaPlayerActionProvider provider,
                                     SubMenu menu,
                                     AtomicInteger counter,
                                     String defaultKey,
                                     String selectedKey,
                                     Profile profile)
    {
        this.provider = provider;
        this.menu = menu;
        this.counter = counter;
        this.selectedKey = selectedKey;
        this.defaultKey = defaultKey;
        this.profile = profile;
    }

    public static Consumer create(MediaPlayerActionProvider provider,
                             SubMenu menu,
                             AtomicInteger counter,
                             String defaultKey,
                             String selectedKey,
                             Profile profile)
    {
        return new MediaPlayerEntryConsumer(provider, menu, counter, defaultKey, selectedKey, profile);
    }

    @Override
    public void accept(Object entry)
    {
        // The two ids go to addMediaPlayerItem as default first, then running, matching its
        // parameter order. Swapping them would mark the wrong item as profile default and check
        // the wrong item.
        this.provider.addMediaPlayerItem(this.menu, this.counter, this.defaultKey, this.selectedKey, this.profile, (Map.Entry) entry);
    }
}
