/*
 * Drops the empty names that split(":") leaves for leading or doubled colons in the CSS patch
 * list, so no bare patches/css/ path is read.
 */
package com.telvovia.stbemu.web;

import com.annimon.stream.function.Predicate;

final class NonEmptyCssPatchPredicate implements Predicate {

  private static final NonEmptyCssPatchPredicate INSTANCE = new NonEmptyCssPatchPredicate();

  public static Predicate getInstance() {
    return INSTANCE;
  }

  private NonEmptyCssPatchPredicate() {
  }

  @Override
  public boolean test(Object input) {
    return !((String) input).isEmpty();
  }
}
