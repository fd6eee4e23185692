/*
 * Keeps only non-empty API names, so blank entries add no empty ";" statement to the cached API
 * script.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Predicate;

final class NonEmptyApiNamePredicate implements Predicate {

  private static final NonEmptyApiNamePredicate INSTANCE = new NonEmptyApiNamePredicate();

  public static Predicate getInstance() {
    return INSTANCE;
  }

  private NonEmptyApiNamePredicate() {
  }

  @Override
  public boolean test(Object input) {
    return !((String) input).isEmpty();
  }
}
