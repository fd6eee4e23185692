package com.telvovia.stbemu.remote;

final class SubscriberValueMapper implements b.b.d.e_2 {
    private static final b.b.d.e_2 INSTANCE = new SubscriberValueMapper();

    private SubscriberValueMapper() {}

    public static b.b.d.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object object) {
        return ((DiscoveryHandler) object).startObservable();
    }
}
