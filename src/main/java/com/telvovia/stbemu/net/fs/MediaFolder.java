/*
 * Folder node. The three-argument constructor makes the URI the folder's id.
 */
package com.telvovia.stbemu.net.fs;

public class MediaFolder extends MediaNode {
  public MediaFolder(String id, MediaFile parent, String uri, String name) {
    super(id, parent, uri, name);
  }

  public MediaFolder(MediaFile parent, String uri, String name) {
    super(parent, uri, name);
  }

}
