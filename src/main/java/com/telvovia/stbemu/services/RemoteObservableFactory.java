/*
 * Turns a RemoteEventSource into a live subscription. The subscription is made on a new thread,
 * with RemoteEventConsumer for each event, ErrorPrintConsumer for errors and
 * RemoteUnsubscribeAction on completion; RemoteControlManager stores the returned Disposable.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Function;

import io.reactivex.schedulers.Schedulers;

final class RemoteObservableFactory implements Function {
    private static final RemoteObservableFactory INSTANCE = new RemoteObservableFactory();

    private RemoteObservableFactory() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object source) {
        return ((RemoteEventSource) source).events()
                .subscribeOn(Schedulers.newThread())
                .subscribe(RemoteEventConsumer.getInstance(),
                        ErrorPrintConsumer.getInstance(),
                        RemoteUnsubscribeAction.getInstance());
    }
}
