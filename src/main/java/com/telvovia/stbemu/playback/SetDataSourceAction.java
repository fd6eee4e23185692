/*
 * Calls setUrl on each Player it receives, always with the string captured at creation. A new
 * instance is needed for each different source.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class SetDataSourceAction implements Consumer {

    private final String dataSource;

    private SetDataSourceAction(String dataSource) {
        this.dataSource = dataSource;
    }

    public static Consumer create(String dataSource) {
        return new SetDataSourceAction(dataSource);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).setUrl(dataSource);
    }
}
