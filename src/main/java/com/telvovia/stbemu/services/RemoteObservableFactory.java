package com.telvovia.stbemu.services;

final class RemoteObservableFactory implements com.annimon.stream.function.Function {
    private static final RemoteObservableFactory INSTANCE = new RemoteObservableFactory();

    private RemoteObservableFactory() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        return ((RemoteEventSource) source).events()
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(RemoteEventConsumer.getInstance(),
                        ErrorPrintConsumer.getInstance(),
                        RemoteUnsubscribeAction.getInstance());
    }
}
