/*
 * Stateless singleton RxJava Predicate that keeps a RemoteService only when the static
 * DlnaSource.testService returns true.
 */
package com.telvovia.stbemu.net.upnp;

import io.reactivex.functions.Predicate;

import org.jupnp.model.meta.RemoteService;

final class ServicePredicate implements Predicate {

    private static final ServicePredicate INSTANCE = new ServicePredicate();

    private ServicePredicate() { }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object service) throws Exception {
        return DlnaSource.testService((RemoteService) service);
    }
}
