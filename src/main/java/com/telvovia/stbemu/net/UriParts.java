/*
 * Splits a URI string into scheme, authority, path, query and fragment with a generic regular
 * expression, then rebuilds it with build. When asked, build URL-encodes the query and the
 * fragment through NetUtils.urlEncode.
 */
package com.telvovia.stbemu.net;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UriParts {
  //groups 1: scheme, 2: authority, 3: path, 5: query, 7: fragment
  private final static Pattern PATTERN =
      Pattern.compile("^(?:([^:/?#]+):)?(?://([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?");

  private String uri;
  private String scheme;
  private String authority;
  private String path;
  private String query;
  private String fragment;

  /**
   * Every part of the pattern is optional, so find always succeeds at position 0, even for an
   * empty string. A null uri throws before matching.
   */
  public UriParts(String uri) throws IllegalArgumentException {
    Matcher m = PATTERN.matcher(uri);
    if (!m.find()) {
      throw new IllegalArgumentException();
    }

    this.uri = m.group(0);
    this.scheme = m.group(1);
    this.authority = m.group(2);
    this.path = m.group(3);
    // Query is null when there is no '?', and "" when '?' has nothing after it; build keeps the
    // '?' in the second case.
    this.query = m.group(5);
    this.fragment = m.group(7);
  }

  public String build(boolean query_is_encoded) throws UnsupportedEncodingException {
    StringBuilder out = new StringBuilder();
    String s;

    s = getScheme();

    if (s != null && !s.isEmpty()) {
      out.append(s).append("://");
    }

    if (authority != null) {
      out.append(authority);
    }

    if (path != null) {
      out.append(path);
    }

    s = getQuery(query_is_encoded);
    if (s != null) {
      out.append("?").append(s);
    }

    s = getFragment(query_is_encoded);
    if (s != null) {
      out.append("#").append(s);
    }

    return out.toString();
  }

  public String getScheme() {
    return scheme;
  }

  public String getQuery(boolean encoded) throws UnsupportedEncodingException {
    return encoded ? NetUtils.urlEncode(query) : query;
  }

  public String getFragment(boolean encoded) throws UnsupportedEncodingException {
    return encoded ? NetUtils.urlEncode(fragment) : fragment;
  }
}
