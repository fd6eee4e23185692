package com.telvovia.stbemu.services;

final class RemoteObservableFactory implements com.a.a.a.c_2 {
    private static final RemoteObservableFactory INSTANCE = new RemoteObservableFactory();

    private RemoteObservableFactory() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object source) {
        return ((RemoteEventSource) source).events()
                .b(b.b.h.a_2.c())
                .a(RemoteEventConsumer.getInstance(),
                        ErrorPrintConsumer.getInstance(),
                        RemoteUnsubscribeAction.getInstance());
    }
}
