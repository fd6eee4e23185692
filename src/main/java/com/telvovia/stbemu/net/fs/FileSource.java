/*
 * Source of media nodes that lists a path's children and returns files by URI.
 */
package com.telvovia.stbemu.net.fs;

import io.reactivex.Observable;

public interface FileSource {
  Observable<? extends MediaNode> browse(String[] path);
  MediaFile getFile(String uri);
}
