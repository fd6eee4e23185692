package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

final class AttachSubtitlesSurfaceAction implements com.annimon.stream.function.Consumer {

    private final AutoPlayer owner;

    private AttachSubtitlesSurfaceAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new AttachSubtitlesSurfaceAction(owner);
    }

    @Override
    public void accept(Object holder) {
        owner.removeSurfaceCallback2((SurfaceHolder) holder);
    }
}
