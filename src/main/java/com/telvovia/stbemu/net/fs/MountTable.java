/*
 * Maps mount-point strings to FileSources; the first source mounted at a path keeps it, and later
 * ones are logged and ignored. splitRelativePath turns a full path into the element array that a
 * source's browse takes.
 */
package com.telvovia.stbemu.net.fs;

import com.telvovia.stbemu.setup.logging.Logger;

import java.util.HashMap;

public class
MountTable {
  private static final Logger LOG = Logger.getLogger(MountTable.class);
  HashMap<String,FileSource> mounts = new HashMap<>();
  public MountTable() {
  }

  /**
   * The path must start with mountPoint, since its length is simply cut off. For example, mount
   * "/dlna" with "/dlna/Dev/Music" leaves "/Dev/Music", which splits to ["", "Dev", "Music"].
   */
  public String[] splitRelativePath(String mountPoint, String path) {
    String[] parts = path.substring(mountPoint.length()).split("/");
    if(parts[0].endsWith("/")) {
      parts[0] = parts[0].substring(0, parts[0].length() - 1);
    }
    return parts;
  }

  public HashMap<String, FileSource> getMounts() {
    return mounts;
  }

  public FileSource getMount(String path) {
    return mounts.get(path);
  }

  /**
   * Returns this so mounts can be chained.
   */
  public MountTable mount(String path, FileSource fileSource) {
    if( ! mounts.containsKey(path)) {
      mounts.put(path, fileSource);
    } else {
      LOG.error("Mount point " + path + " already exists!");
    }
    return this;
  }
}
