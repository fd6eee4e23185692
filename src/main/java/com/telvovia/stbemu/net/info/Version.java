/*
 * ProviderInfo holding a three-part version; its package-private constructor limits creation to
 * this package.
 */
package com.telvovia.stbemu.net.info;

public class Version extends InfoProvider.ProviderInfo {
  public int major;
  public int minor;
  public int patch;

  Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }
}
