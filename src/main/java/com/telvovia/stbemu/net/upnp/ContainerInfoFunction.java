/*
 * RxJava Function that turns each Container into the result of DlnaBrowser.fetchContainer. It
 * supplies a service, an id array, a start value and a count, all fixed when the function is
 * created. Because these arguments are captured once, every container passing through one instance
 * is fetched with the same start and count.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Function;

import org.jupnp.model.meta.Service;
import org.jupnp.support.model.container.Container;

final class ContainerInfoFunction implements Function {

    private final DlnaBrowser browser;

    private final Service service;

    private final String[] ids;

    private final int start;

    private final int count;

    private ContainerInfoFunction(final DlnaBrowser browser, final Service service, final String[] ids, final int start,
                                    final int count) {

        this.browser = browser;
        this.service = service;
        this.ids = ids;
        this.start = start;
        this.count = count;
    }

    public static Function create(final DlnaBrowser browser, final Service service, final String[] ids,
                                            final int start, final int count) {

        return new ContainerInfoFunction(browser, service, ids, start, count);
    }

    /**
     * apply declares Exception, so checked exceptions raised during the call can reach the stream
     * as errors.
     */
    @Override
    public Object apply(final Object container) throws Exception {
        return browser.fetchContainer(service, ids, start, count, (Container) container);
    }
}
