package com.telvovia.stbemu.net.upnp;

import b.b.d.d_2;

import org.fourthline.cling.support.model.container.Container;

/**
 * Binds ids and start at creation so each container passed to a is browsed with them. Any
 * exception from browseContainer propagates out of a.
 */
final class ContainerBrowseAction implements d_2 {

    private final DlnaBrowser browser;

    private final String[] ids;

    private final int start;

    private ContainerBrowseAction(final DlnaBrowser browser, final String[] ids, final int start) {
        this.browser = browser;
        this.ids = ids;
        this.start = start;
    }

    public static d_2 create(final DlnaBrowser browser, final String[] ids, final int start) {
        return new ContainerBrowseAction(browser, ids, start);
    }

    @Override
    public void a(final Object container) throws Exception {
        browser.browseContainer(ids, start, (Container) container);
    }
}
