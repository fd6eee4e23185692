/*
 * Click handler bound to one audio track and the player that track came from. A click asks that
 * player to select the track by id, then returns true, which marks the click as handled so no
 * further menu handling runs.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.TrackInfo;

final class AudioTrackClickListener implements MenuItem.OnMenuItemClickListener
{
    private final Player player;
    private final TrackInfo track;

    private AudioTrackClickListener(final Player player, final TrackInfo track)
    {
        this.player = player;
        this.track = track;
    }

    public static MenuItem.OnMenuItemClickListener create(final Player player, final TrackInfo track)
    {
        return new AudioTrackClickListener(player, track);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        player.selectAudioTrack(track.getId());
        return true;
    }
};
