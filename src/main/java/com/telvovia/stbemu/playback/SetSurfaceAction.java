package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.view.Surface;
import com.telvovia.stbemu.player.Player;

final class SetSurfaceAction implements com.annimon.stream.function.Consumer {

    private final Surface surface;
    private final Activity activity;

    private SetSurfaceAction(Surface surface, Activity activity) {
        this.surface = surface;
        this.activity = activity;
    }

    public static com.annimon.stream.function.Consumer create(Surface surface, Activity activity) {
        return new SetSurfaceAction(surface, activity);
    }

    @Override
    public void accept(Object player) {
        ((Player) player).setSurface(surface, activity);
    }
}
