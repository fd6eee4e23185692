/*
 * Appends each API name string to the shared builder, followed by ";". For example, "a" and "b"
 * become "a;b;" in the API cache.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Consumer;

final class ScriptAppender implements Consumer {

  private final StringBuilder builder;

  private ScriptAppender(StringBuilder builder) {
    this.builder = builder;
  }

  public static Consumer create(final StringBuilder builder) {
    return new ScriptAppender(builder);
  }

  @Override
  public void accept(Object e) {
    builder.append((String) e).append(";");
  }
}
