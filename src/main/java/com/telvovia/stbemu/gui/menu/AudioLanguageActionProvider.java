/*
 * Builds the audio-track submenu from the current player each time it opens. It reads the selected
 * track id, then feeds the player's audio tracks into AudioTrackConsumer, which adds one item per
 * track and uses a shared counter for the ids. Errors from the track source are printed by
 * AudioLanguageErrorHandler, and clicking an item selects that track on the same player.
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
 * Audio languages selection provider
 *
 * @see ActionProvider
 */
public class AudioLanguageActionProvider extends ActionProvider
{
    static final Logger log = Logger.getLogger(AudioLanguageActionProvider.class);

    protected PlayerManager playerState;

    public AudioLanguageActionProvider(Context context)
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
    public void onPrepareSubMenu(SubMenu subMenu)
    {
        // Items are rebuilt on every prepare, so clearing first keeps earlier tracks from being
        // listed twice.
        subMenu.clear();
        log.debug("AudioLanguageActionProvider::onPrepareSubMenu()");

        final Player player = this.playerState.getCurrentPlayer();
        final int selectedId = player.getSelectedAudioTrack().getId();

        // The counter starts at 1 and is shared with the consumer, so the first track gets id
        // 100004.
        final AtomicInteger counter = new AtomicInteger(1);
        player
            .getAudioTracks()
            .doOnError(AudioLanguageErrorHandler.getInstance())
            .subscribe(AudioTrackConsumer.create(subMenu, counter, selectedId, player));

        // This runs after the items are added and makes group 100003 exclusive and checkable, so
        // only one track shows as checked.
        subMenu.setGroupCheckable(100003, true, true);
    }
}
