package com.telvovia.stbemu.setup;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-looper Handler that holds its target weakly, so pending messages do not keep the target
 * alive. getTarget returns null once the target is gone.
 */
public abstract class WeakHandler<T> extends Handler {

    private final WeakReference<T> target;

    public WeakHandler(T target) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }

    public T getTarget() {
        return target.get();
    }
}
