package com.telvovia.stbemu.web;

final class ScriptAppender implements com.annimon.stream.function.Consumer {

  private final StringBuilder builder;

  private ScriptAppender(StringBuilder builder) {
    this.builder = builder;
  }

  public static com.annimon.stream.function.Consumer create(final StringBuilder builder) {
    return new ScriptAppender(builder);
  }

  @Override
  public void accept(Object e) {
    builder.append((String) e).append(";");
  }
}
