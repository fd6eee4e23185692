package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;
import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.player.Player;

final class AttachSurfaceAction implements Consumer {

    private final SurfaceHolder.Callback callback;
    private final SurfaceHolder holder;

    private AttachSurfaceAction(SurfaceHolder.Callback callback, SurfaceHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    public static Consumer create(SurfaceHolder.Callback callback, SurfaceHolder holder) {
        return new AttachSurfaceAction(callback, holder);
    }

    /**
     * Does what the callback's attachSurface does, whose anonymous class cannot be named here: the
     * surface is set before the player is told it is attached.
     */
    @Override
    public void accept(Object player) {
        ((Player) player).setSurface(holder.getSurface(), ((Player) player).getActivity());
        ((Player) player).release3();
    }
}
