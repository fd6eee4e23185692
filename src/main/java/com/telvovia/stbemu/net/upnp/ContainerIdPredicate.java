package com.telvovia.stbemu.net.upnp;

import b.b.d.g;

import org.fourthline.cling.support.model.container.Container;

final class ContainerIdPredicate implements g {

    private final String containerId;

    private ContainerIdPredicate(final String containerId) {
        this.containerId = containerId;
    }

    public static g create(final String containerId) {
        return new ContainerIdPredicate(containerId);
    }

    @Override
    public boolean a(final Object container) throws Exception {
        // Compares against the id fixed at creation; input that is not a Container throws
        // ClassCastException.
        return DlnaBrowser.testContainerId(containerId, (Container) container);
    }
}
