/*
 * Builds the media-player submenu from the player manager's registry and switches players when an
 * item is clicked. On each prepare it reads the running player id and the active profile's default
 * player. It then feeds each registry entry through MediaPlayerEntryConsumer back into
 * addMediaPlayerItem, which labels, checks and enables the item and attaches a
 * MediaPlayerClickListener. A click comes back through selectPlayer, which switches the player
 * class, saves the current player and hides the popup buttons.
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
import com.telvovia.stbemu.database.Profile;
import com.telvovia.stbemu.gui.PopupControlsController;
import com.telvovia.stbemu.player.PlayerInfo;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.player.VideoPlayer;
import com.telvovia.stbemu.setup.AppBootstrap;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaPlayerActionProvider extends ActionProvider
{
    private static final Logger log = Logger.getLogger(MediaPlayerActionProvider.class);

    /**
     * Set by injection in the constructor. It supplies the running player id, the player registry
     * and player switching.
     */
    PlayerManager playerState;
    /**
     * Supplies the active profile, whose default player and auto-player flag decide how each item
     * is labelled and enabled.
     */
    AppBootstrap profiles;

    public MediaPlayerActionProvider(Context context)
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
        // The list is rebuilt on each prepare, so clearing it first avoids duplicate entries.
        subMenu.clear();
        log.debug("MediaPlayerActionProvider::onPrepareSubMenu()");

        final String currentPlayerId = this.playerState.getCurrentPlayerId();
        final Profile activeProfile = this.profiles.getProfile();
        final String initialPlayerId = activeProfile.getMediaPlayer();

        // Shared with the consumer, so item ids rise by one per registry entry, starting at
        // 100002.
        final AtomicInteger counter = new AtomicInteger(1);

        Stream
            .of(this.playerState.getPlayerRegistry().entrySet())
            .forEach(MediaPlayerEntryConsumer.create(this, subMenu, counter, initialPlayerId, currentPlayerId, activeProfile));

        // Applied after all items exist, so group 100001 behaves as a single-choice list.
        subMenu.setGroupCheckable(100001, true, true);
    }

    /**
     * Add single media player item to the menu. Called from MediaPlayerEntryConsumer
     *
     * @param subMenu target media level submenu
     * @param id      item id
     * @param selectedProfilePlayerId selected profile media player id
     * @param currentPlayerId current running media player id
     * @param entry   media player entry
     */
    void addMediaPlayerItem(final SubMenu subMenu,
                            final AtomicInteger id,
                            final String selectedProfilePlayerId,
                            final String currentPlayerId,
                            final Profile activeProfile,
                            final Map.Entry entry) {
        // Each registry key is a player id, compared with the profile default and with the running
        // player id. Each value carries the display name and the player class.
        final String key = (String) entry.getKey();
        final PlayerInfo value = (PlayerInfo) entry.getValue();

        final MenuItem item = subMenu.add(
                100001,
                id.get() + 100001,
                Menu.NONE,
                value.getName());

        // For example, if the key of a player named X is the profile default, that item's title
        // becomes "X [PROFILE DEFAULT]".
        if (key.equals(selectedProfilePlayerId)) {
            item.setTitle(item.getTitle() + " [PROFILE DEFAULT]");
        }

        // currentPlayerId is dereferenced here, so it must be non-null. The item for the running
        // player is the one checked.
        if (currentPlayerId.equals(key)) {
            item.setChecked(true);
        }
        // If the profile has the auto player disabled and its own default is "auto", every item is
        // disabled. With the same flag and a different default, only the entry keyed "auto" is
        // disabled. With the flag off, every item stays enabled.
        if(selectedProfilePlayerId.equals("auto") && activeProfile.isAutoPlayerDisabled()) {
            item.setEnabled(false);
        } else if(key.equals("auto") && activeProfile.isAutoPlayerDisabled()){
            item.setEnabled(false);
        }

        item.setOnMenuItemClickListener(MediaPlayerClickListener.create(this, value));
        id.incrementAndGet();
    }

    /**
     * Apply media player on menu click
     *
     * @param value  selected media player
     * @param item selected menu item
     * @return status, always false
     */
    boolean selectPlayer(final PlayerInfo value, final MenuItem item) {
        return setPlayerClass(item, value.getPlayerClass());
    }

    /**
     * Switches to the given media player class
     *
     * @param clazz player class
     * @return always false
     */
    private boolean setPlayerClass(final MenuItem item, final Class<? extends VideoPlayer> clazz)
    {
        log.debug("Setting new media player " + clazz);
        // The object returned by the switch is paused immediately, and only then is the current
        // player saved.
        this.playerState.switchPlayerClass(clazz).onPause();

        this.playerState.saveCurrentPlayer2();

        // Hides the popup controls after the switch. Returning false leaves the click unconsumed,
        // so the usual menu handling still runs.
        PopupControlsController.getInstance().showPopupButtons2(false);
        return false;
    }
}
