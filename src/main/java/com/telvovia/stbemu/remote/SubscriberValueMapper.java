package com.telvovia.stbemu.remote;

final class SubscriberValueMapper implements io.reactivex.functions.Function {
    private static final io.reactivex.functions.Function INSTANCE = new SubscriberValueMapper();

    private SubscriberValueMapper() {}

    public static io.reactivex.functions.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return ((DiscoveryHandler) object).startObservable();
    }
}
