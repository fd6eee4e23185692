/*
 * Passes each SurfaceHolder it receives to removeSurfaceCallback2 on the AutoPlayer it was created
 * for. It holds that owner, so each AutoPlayer needs its own instance.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

import com.annimon.stream.function.Consumer;

final class UnbindSurfaceAction implements Consumer {

    private final AutoPlayer owner;

    private UnbindSurfaceAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static Consumer create(AutoPlayer owner) {
        return new UnbindSurfaceAction(owner);
    }

    @Override
    public void accept(Object holder) {
        owner.removeSurfaceCallback2((SurfaceHolder) holder);
    }
}
