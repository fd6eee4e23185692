package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

final class UnbindSurfaceAction implements com.annimon.stream.function.Consumer {

    private final AutoPlayer owner;

    private UnbindSurfaceAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new UnbindSurfaceAction(owner);
    }

    @Override
    public void accept(Object holder) {
        owner.removeSurfaceCallback2((SurfaceHolder) holder);
    }
}
