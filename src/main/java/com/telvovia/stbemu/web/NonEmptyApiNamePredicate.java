package com.telvovia.stbemu.web;

final class NonEmptyApiNamePredicate implements com.a.a.a.e_2 {

  private static final NonEmptyApiNamePredicate INSTANCE = new NonEmptyApiNamePredicate();

  public static com.a.a.a.e_2 getInstance() {
    return INSTANCE;
  }

  private NonEmptyApiNamePredicate() {
  }

  @Override
  public boolean a(Object input) {
    return !((String) input).isEmpty();
  }
}
