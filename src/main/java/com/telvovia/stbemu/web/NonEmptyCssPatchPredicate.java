package com.telvovia.stbemu.web;

final class NonEmptyCssPatchPredicate implements com.annimon.stream.function.Predicate {

  private static final NonEmptyCssPatchPredicate INSTANCE = new NonEmptyCssPatchPredicate();

  public static com.annimon.stream.function.Predicate getInstance() {
    return INSTANCE;
  }

  private NonEmptyCssPatchPredicate() {
  }

  @Override
  public boolean test(Object input) {
    return !((String) input).isEmpty();
  }
}
