/*
 * A shared, stateless RxJava Function that maps a DiscoveryHandler to the result of its
 * startObservable call. The argument must be a DiscoveryHandler or a ClassCastException follows.
 */
package com.telvovia.stbemu.remote;

import io.reactivex.functions.Function;

final class SubscriberValueMapper implements Function {
    private static final Function INSTANCE = new SubscriberValueMapper();

    private SubscriberValueMapper() {}

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return ((DiscoveryHandler) object).startObservable();
    }
}
