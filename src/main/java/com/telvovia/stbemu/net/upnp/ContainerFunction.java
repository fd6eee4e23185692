package com.telvovia.stbemu.net.upnp;

import com.a.a.a.c_2;

import org.fourthline.cling.support.model.container.Container;

final class ContainerFunction implements c_2 {

    private static final ContainerFunction INSTANCE = new ContainerFunction();

    private ContainerFunction() {

        //singleton
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(final Object container) {
        // Converts through a static method and holds no state, so the single instance can be
        // shared by all callers.
        return DlnaBrowser.containerToFolder((Container) container);
    }
}
