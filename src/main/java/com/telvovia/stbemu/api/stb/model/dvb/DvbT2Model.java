package com.telvovia.stbemu.api.stb.model.dvb;

/**
 * Marks a bridge host whose box model has a DVB-T2 tuner; TunerInterface then offers the DVB-T2
 * scan type.
 */
public interface DvbT2Model {
}
