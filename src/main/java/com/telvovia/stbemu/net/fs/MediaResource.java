package com.telvovia.stbemu.net.fs;

import java.net.URI;

/**
 * One resource of a MediaFile, as a UPnP server describes it: its value is the uri to play, and
 * duration is in milliseconds.
 */
public class MediaResource {
  public Long bitrate;
  public Long bitsPerSample;
  public Long colorDepth;
  public Long duration;
  public URI importUri;
  public Long nrAudioChannels;
  public String protection;
  public String resolution;
  public Long sampleFrequency;
  public Long size;
  public String value;
  public String title;
}
