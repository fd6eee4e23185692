/*
 * A stream Predicate that keeps a TunerInterface.ChannelEntry only when its id equals the value
 * captured at creation. TunerInterface.RemoveChannel uses it to find the channel to drop.
 */
package com.telvovia.stbemu.i.a.tuner;


import com.annimon.stream.function.Predicate;

final class ChannelIndexPredicate implements Predicate {
    private final int channelIndex;

    private ChannelIndexPredicate(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public static Predicate create(int channelIndex) {
        return new ChannelIndexPredicate(channelIndex);
    }

    @Override
    public boolean test(Object o) {
        return ((TunerInterface.ChannelEntry) o).id == this.channelIndex;
    }
}
