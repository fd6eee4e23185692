/*
 * Passes each SurfaceHolder it receives to addSurfaceCallback2 on the AutoPlayer it was created
 * for. It holds that owner, so each AutoPlayer needs its own instance.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

import com.annimon.stream.function.Consumer;

final class BindSurfaceAction implements Consumer {

    private final AutoPlayer owner;

    private BindSurfaceAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static Consumer create(AutoPlayer owner) {
        return new BindSurfaceAction(owner);
    }

    @Override
    public void accept(Object holder) {
        owner.addSurfaceCallback2((SurfaceHolder) holder);
    }
}
