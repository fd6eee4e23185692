/*
 * RxJava Consumer bound to one EventBridge. It casts each item from the player state subject to
 * PlayerEvent and calls handleEvent, whose exceptions pass back to RxJava.
 */
package com.telvovia.stbemu.i.a.tuner;

import com.telvovia.stbemu.events.PlayerEvent;

import io.reactivex.functions.Consumer;

final class EventBridgeCallback implements Consumer {
  private final EventBridge events;

  private EventBridgeCallback(EventBridge events) {
    this.events = events;
  }

  public static Consumer create(EventBridge events) {
    return new EventBridgeCallback(events);
  }

  @Override
  public void accept(Object event) throws Exception {
    events.handleEvent((PlayerEvent) event);
  }
}
