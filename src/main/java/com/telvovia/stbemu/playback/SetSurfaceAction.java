/*
 * Hands a fixed surface and activity to each Player it is applied to, through setSurface. The same
 * pair is reused on every accept, so one instance can target several players in turn, and a new
 * instance is needed for a different surface.
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.view.Surface;
import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class SetSurfaceAction implements Consumer {

    private final Surface surface;
    private final Activity activity;

    private SetSurfaceAction(Surface surface, Activity activity) {
        this.surface = surface;
        this.activity = activity;
    }

    public static Consumer create(Surface surface, Activity activity) {
        return new SetSurfaceAction(surface, activity);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).setSurface(surface, activity);
    }
}
