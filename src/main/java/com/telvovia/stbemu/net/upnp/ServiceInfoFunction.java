/*
 * RxJava Function that maps a RemoteService to the result of DlnaSource.browseServiceFor, passing
 * a filter array and an index captured at creation.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Function;

import org.jupnp.model.meta.RemoteService;

final class ServiceInfoFunction implements Function {

    private final DlnaSource browser;

    private final String[] filter;

    private final int index;

    private ServiceInfoFunction(final DlnaSource browser, final String[] filter, final int index) {
        this.browser = browser;
        this.filter = filter;
        this.index = index;
    }

    public static Function create(final DlnaSource browser, final String[] filter, final int index) {
        return new ServiceInfoFunction(browser, filter, index);
    }

    /**
     * The receiving DlnaSource is fixed for each instance, so every service mapped by one function
     * is browsed through the same source.
     */
    @Override
    public Object apply(final Object service) throws Exception {
        return browser.browseServiceFor(filter, index, (RemoteService) service);
    }
}
