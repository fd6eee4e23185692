/*
 * Adds one submenu item per subtitle track. Each item id is the shared counter plus 100003, and
 * the counter is incremented afterwards, so each item in a prepare pass gets its own id.
 */
package com.telvovia.stbemu.gui.menu;

import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import io.reactivex.functions.Consumer;
import com.telvovia.stbemu.player.Player;
import com.telvovia.stbemu.player.TrackInfo;

import java.util.concurrent.atomic.AtomicInteger;

final class SubtitleTrackConsumer implements Consumer
{
    private final SubMenu menu;
    private final AtomicInteger counter;
    /**
     * Holds the selected track's id, not a position; only the item with a matching track id is
     * checked.
     */
    private final int index;
    private final Player player;

    private SubtitleTrackConsumer(SubMenu menu, AtomicInteger counter, int index, Player player)
    {
        this.menu = menu;
        this.counter = counter;
        this.index = index;
        this.player = player;
    }

    public static Consumer create(SubMenu menu, AtomicInteger counter, int selectedId, Player player)
    {
        return new SubtitleTrackConsumer(menu, counter, selectedId, player);
    }

    @Override
    public void accept(Object o) throws Exception
    {
        final TrackInfo track = (TrackInfo) o;
        // The title is the track name followed directly by its type label. With the counter at 2,
        // the id is 100005.
        final MenuItem item = this.menu.add(
            100003,
            counter.get() + 100003,
            Menu.NONE,
            track.getName() + track.getTypeLabel()
        );

        // Tracks with a type other than 0 are shown but cannot be clicked.
        item.setEnabled(track.getType() == 0);
        item.setChecked(track.getId() == this.index);
        item.setOnMenuItemClickListener(SubtitleTrackClickListener.create(player, track));
        this.counter.incrementAndGet();
    }
}
