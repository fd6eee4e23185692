/*
 * Annimon stream Consumer that ties a DlnaBrowser to an id array and a start value, and sends each
 * container it receives to listContainer with those arguments.
 */
package com.telvovia.stbemu.net.upnp;

import com.annimon.stream.function.Consumer;

import org.jupnp.support.model.container.Container;

final class ContainerConsumer implements Consumer {

    private final DlnaBrowser browser;

    private final String[] ids;

    private final int start;

    private ContainerConsumer(final DlnaBrowser browser, final String[] ids, final int start) {
        this.browser = browser;
        this.ids = ids;
        this.start = start;
    }

    public static Consumer create(final DlnaBrowser browser, final String[] ids, final int start) {
        return new ContainerConsumer(browser, ids, start);
    }

    /**
     * Unlike the RxJava variant, this accept declares no checked exception, so a failed cast
     * surfaces as a ClassCastException.
     */
    @Override
    public void accept(final Object container) {
        browser.listContainer(ids, start, (Container) container);
    }
}
