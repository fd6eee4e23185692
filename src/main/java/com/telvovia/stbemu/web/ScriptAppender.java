package com.telvovia.stbemu.web;

final class ScriptAppender implements com.a.a.a.b_2 {

  private final StringBuilder builder;

  private ScriptAppender(StringBuilder builder) {
    this.builder = builder;
  }

  public static com.a.a.a.b_2 create(final StringBuilder builder) {
    return new ScriptAppender(builder);
  }

  @Override
  public void a(Object e) {
    builder.append((String) e).append(";");
  }
}
