/*
 * Click handler for one media-player item. It holds the action provider and the player info
 * captured when the item was built, passes both plus the clicked item to selectPlayer, and returns
 * selectPlayer's false result, so the click is not consumed.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.MenuItem;

import com.telvovia.stbemu.player.PlayerInfo;

final class MediaPlayerClickListener implements MenuItem.OnMenuItemClickListener
{
    private final MediaPlayerActionProvider provider;
    private final PlayerInfo entry;

    private MediaPlayerClickListener(MediaPlayerActionProvider provider, PlayerInfo entry) {
            this.provider = provider;
            this.entry = entry;
    }

    public static MenuItem.OnMenuItemClickListener create(MediaPlayerActionProvider provider, PlayerInfo entry) {
            return new MediaPlayerClickListener(provider, entry);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
            return this.provider.selectPlayer(this.entry, item);
    }
}
