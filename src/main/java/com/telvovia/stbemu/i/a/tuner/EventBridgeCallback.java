package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.events.PlayerEvent;

final class EventBridgeCallback implements b.b.d.d_2 {
  private final EventBridge events;

  private EventBridgeCallback(EventBridge events) {
    this.events = events;
  }

  public static b.b.d.d_2 create(EventBridge events) {
    return new EventBridgeCallback(events);
  }

  @Override
  public void a(Object event) throws Exception {
    events.handleEvent((PlayerEvent) event);
  }
}
