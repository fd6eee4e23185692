package com.telvovia.stbemu.web;

final class NonEmptyCssPatchPredicate implements com.a.a.a.e_2 {

  private static final NonEmptyCssPatchPredicate INSTANCE = new NonEmptyCssPatchPredicate();

  public static com.a.a.a.e_2 getInstance() {
    return INSTANCE;
  }

  private NonEmptyCssPatchPredicate() {
  }

  @Override
  public boolean a(Object input) {
    return !((String) input).isEmpty();
  }
}
