/*
 * RxJava Consumer that binds a DlnaBrowser to an id array and a start value, so each container it
 * receives is passed to browseContainer with those fixed arguments.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Consumer;

import org.jupnp.support.model.container.Container;

final class ContainerBrowseAction implements Consumer {

    private final DlnaBrowser browser;

    private final String[] ids;

    private final int start;

    /**
     * The ids and start values are captured once and reused for every container this instance
     * accepts.
     */
    private ContainerBrowseAction(final DlnaBrowser browser, final String[] ids, final int start) {
        this.browser = browser;
        this.ids = ids;
        this.start = start;
    }

    public static Consumer create(final DlnaBrowser browser, final String[] ids, final int start) {
        return new ContainerBrowseAction(browser, ids, start);
    }

    @Override
    public void accept(final Object container) throws Exception {
        browser.browseContainer(ids, start, (Container) container);
    }
}
