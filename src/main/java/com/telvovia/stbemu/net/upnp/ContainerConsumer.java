package com.telvovia.stbemu.net.upnp;

import com.a.a.a.b_2;

import org.fourthline.cling.support.model.container.Container;

/**
 * Binds ids and start for listing each container; the ids array is shared by reference, so later
 * edits affect later calls.
 */
final class ContainerConsumer implements b_2 {

    private final DlnaBrowser browser;

    private final String[] ids;

    private final int start;

    private ContainerConsumer(final DlnaBrowser browser, final String[] ids, final int start) {
        this.browser = browser;
        this.ids = ids;
        this.start = start;
    }

    public static b_2 create(final DlnaBrowser browser, final String[] ids, final int start) {
        return new ContainerConsumer(browser, ids, start);
    }

    @Override
    public void a(final Object container) {
        browser.listContainer(ids, start, (Container) container);
    }
}
