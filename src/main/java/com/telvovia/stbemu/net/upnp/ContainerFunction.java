/*
 * Stateless singleton Function that maps a Container to the result of
 * DlnaBrowser.containerToFolder, so callers can share a single instance.
 */
package com.telvovia.stbemu.net.upnp;

import com.annimon.stream.function.Function;

import org.jupnp.support.model.container.Container;

final class ContainerFunction implements Function {

    private static final ContainerFunction INSTANCE = new ContainerFunction();

    private ContainerFunction() {

        //singleton
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final Object container) {
        // Input that is not a Container fails on this cast.
        return DlnaBrowser.containerToFolder((Container) container);
    }
}
