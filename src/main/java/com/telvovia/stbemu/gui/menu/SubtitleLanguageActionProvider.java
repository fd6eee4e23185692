/*
 * Builds the subtitle-track submenu from the current player each time it opens. It reads the
 * selected subtitle track id, then passes each track from the player's subtitle source to
 * SubtitleTrackConsumer, which adds one item per track. Errors are printed by
 * SubtitleLanguageErrorHandler, and a click selects the track on the same player.
 */
package com.telvovia.stbemu.gui.menu;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.SubMenu;
import android.view.View;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.PlayerManager;
import com.telvovia.stbemu.setup.logging.Logger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subtitle languages selection provider
 *
 * @see ActionProvider
 */
public class SubtitleLanguageActionProvider extends ActionProvider
{
    private static final Logger log = Logger.getLogger(SubtitleLanguageActionProvider.class);

    protected PlayerManager playerState;

    public SubtitleLanguageActionProvider(Context context)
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
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu)
    {
        // Clearing first keeps repeated prepares from stacking duplicate items.
        subMenu.clear();
        log.debug("SubtitleLanguageActionProvider::onPrepareSubMenu()");

        final Player player = this.playerState.getCurrentPlayer();

        // The counter starts at 1, so item ids begin at 100004 and rise by one per track.
        final AtomicInteger id = new AtomicInteger(1);
        final int selectedSubitleTrackId = player.getSelectedSubtitleTrack().getId();
        player
            .getSubtitleTracks()
            .doOnError(SubtitleLanguageErrorHandler.getInstance())
            .forEach(SubtitleTrackConsumer.create(subMenu, id, selectedSubitleTrackId, player));

        // This runs last, so the items added to group 100003 form a single-choice list.
        subMenu.setGroupCheckable(100003, true, true);
    }
}
