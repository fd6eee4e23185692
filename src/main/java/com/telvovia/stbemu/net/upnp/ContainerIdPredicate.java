/*
 * RxJava Predicate that keeps a container only when DlnaBrowser.testContainerId accepts it for the
 * id fixed at creation.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Predicate;

import org.jupnp.support.model.container.Container;

final class ContainerIdPredicate implements Predicate {

    private final String containerId;

    private ContainerIdPredicate(final String containerId) {
        this.containerId = containerId;
    }

    public static Predicate create(final String containerId) {
        return new ContainerIdPredicate(containerId);
    }

    @Override
    public boolean test(final Object container) throws Exception {
        // The stored id is passed first, followed by the container after its cast.
        return DlnaBrowser.testContainerId(containerId, (Container) container);
    }
}
