/*
 * Base for file and folder nodes in a browse tree, holding an id, a parent file, a URI and a
 * display name. Name, parent and URI are package-visible fields, and only id is private. The
 * three-argument constructor copies the URI into id, so the two are equal for such nodes.
 */
package com.telvovia.stbemu.net.fs;

public abstract class MediaNode {
  String name;
  MediaFile parent;
  String uri;
  private String id;

  public MediaNode(String id, MediaFile parent, String uri, String name) {
    this.id = id;
    this.parent = parent;
    this.uri = uri;
    this.name = name;
  }

  public MediaNode(MediaFile parent, String uri, String name) {
    this.parent = parent;
    this.uri = uri;
    this.name = name;
    this.id = uri;
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return "{id: " + id + ", name: " + name + ", uri: " + uri + "}";
  }

}
