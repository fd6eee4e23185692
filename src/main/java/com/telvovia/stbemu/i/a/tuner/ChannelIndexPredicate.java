package com.telvovia.stbemu.i.a.tuner;


import com.a.a.a.e_2;

/**
 * Compares against ChannelEntry.id, not ChannelEntry.index, despite the field name. Inputs must be
 * ChannelEntry.
 */
final class ChannelIndexPredicate implements e_2 {
    private final int channelIndex;

    private ChannelIndexPredicate(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public static e_2 create(int channelIndex) {
        return new ChannelIndexPredicate(channelIndex);
    }

    @Override
    public boolean a(Object o) {
        return ((TunerInterface.ChannelEntry) o).id == this.channelIndex;
    }
}
