package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

final class BindSurfaceAction implements com.annimon.stream.function.Consumer {

    private final AutoPlayer owner;

    private BindSurfaceAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new BindSurfaceAction(owner);
    }

    @Override
    public void accept(Object holder) {
        owner.addSurfaceCallback2((SurfaceHolder) holder);
    }
}
