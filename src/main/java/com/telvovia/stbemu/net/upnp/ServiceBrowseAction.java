/*
 * ObservableOnSubscribe that delays a browse until subscription. Each subscriber triggers
 * DlnaSource.executeBrowse with its own emitter and with the UPnP service, target service, UDN,
 * start, sort criteria and count captured at creation. executeBrowse therefore decides which
 * values, errors and completion the subscriber sees.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jupnp.android.AndroidUpnpService;
import org.jupnp.model.meta.Service;

final class ServiceBrowseAction implements ObservableOnSubscribe {

    private final DlnaSource browser;

    private final AndroidUpnpService upnpService;

    private final Service service;

    private final String udn;

    private final int start;

    /**
     * The array is stored by reference, so changes a caller makes to it after creation reach later
     * subscriptions.
     */
    private final String[] sortCriteria;

    private final int count;

    private ServiceBrowseAction(final DlnaSource browser, final AndroidUpnpService upnpService, final Service service,
                                final String udn, final int start, final String[] sortCriteria, final int count) {

        this.browser = browser;
        this.upnpService = upnpService;
        this.service = service;
        this.udn = udn;
        this.start = start;
        this.sortCriteria = sortCriteria;
        this.count = count;
    }

    public static ObservableOnSubscribe create(final DlnaSource browser, final AndroidUpnpService upnpService,
                                       final Service service, final String udn, final int start,
                                       final String[] sortCriteria, final int count) {

        return new ServiceBrowseAction(browser, upnpService, service, udn, start, sortCriteria, count);
    }

    /**
     * This runs once per subscription, so subscribing twice starts two browses with identical
     * arguments.
     */
    @Override
    public void subscribe(final ObservableEmitter handler) throws Exception {
        browser.executeBrowse(upnpService, service, udn, start, sortCriteria, count, handler);
    }
}
