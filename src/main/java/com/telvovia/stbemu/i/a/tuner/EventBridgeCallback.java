package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.events.PlayerEvent;

final class EventBridgeCallback implements io.reactivex.functions.Consumer {
  private final EventBridge events;

  private EventBridgeCallback(EventBridge events) {
    this.events = events;
  }

  public static io.reactivex.functions.Consumer create(EventBridge events) {
    return new EventBridgeCallback(events);
  }

  @Override
  public void accept(Object event) throws Exception {
    events.handleEvent((PlayerEvent) event);
  }
}
