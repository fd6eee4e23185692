/*
 * A media node carrying a list of playable resources; getResources returns the live list that
 * callers fill.
 */
package com.telvovia.stbemu.net.fs;

import java.util.ArrayList;
import java.util.List;

public class MediaFile extends MediaNode {
  private List<MediaResource> resources = new ArrayList<>();

  public MediaFile(String id, MediaFile parent, String uri, String name) {
    super(id, parent, uri, name);
  }

  public List<MediaResource> getResources() {
    return resources;
  }
}
