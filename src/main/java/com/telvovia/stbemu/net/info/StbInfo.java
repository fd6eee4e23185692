/*
 * Stream details with public fields that default to zero, null or false.
 */
package com.telvovia.stbemu.net.info;

public class StbInfo extends InfoProvider.ProviderInfo {
  public int bitrate;
  public String language;
  public int width;
  public int height;
  public String codec;
  public boolean hdr;
}
