package com.telvovia.stbemu.i.a.tuner;

import com.annimon.stream.function.Consumer;

import java.util.List;

/**
 * Removes each channel it is given from the list captured at creation, locking the list as the
 * channel store does.
 */
final class ChannelRemoveConsumer implements Consumer {
    private final List channels;

    private ChannelRemoveConsumer(List channels) {
        this.channels = channels;
    }

    public static Consumer create(List channels) {
        return new ChannelRemoveConsumer(channels);
    }

    @Override
    public void accept(Object o) {
        synchronized (channels) {
            channels.remove(o);
        }
    }
}
