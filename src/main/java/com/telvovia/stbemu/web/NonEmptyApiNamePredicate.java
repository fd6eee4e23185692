package com.telvovia.stbemu.web;

final class NonEmptyApiNamePredicate implements com.annimon.stream.function.Predicate {

  private static final NonEmptyApiNamePredicate INSTANCE = new NonEmptyApiNamePredicate();

  public static com.annimon.stream.function.Predicate getInstance() {
    return INSTANCE;
  }

  private NonEmptyApiNamePredicate() {
  }

  @Override
  public boolean test(Object input) {
    return !((String) input).isEmpty();
  }
}
