/*
 * Click handler bound to one subtitle track and its player. A click asks that player to select the
 * track by id, then returns true, marking the click as handled so no further menu handling runs.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.TrackInfo;

final class SubtitleTrackClickListener implements MenuItem.OnMenuItemClickListener
{
    private final Player player;
    private final TrackInfo track;

    private SubtitleTrackClickListener(final Player player, final TrackInfo track)
    {
        this.player = player;
        this.track = track;
    }

    public static MenuItem.OnMenuItemClickListener create(final Player player, final TrackInfo track)
    {
        return new SubtitleTrackClickListener(player, track);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        player.selectSubtitleTrack(track.getId());
        return true;
    }
}
