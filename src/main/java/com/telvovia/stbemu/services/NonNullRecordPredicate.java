/*
 * Stream filter that casts the object to RecordTask and passes it when it is not null;
 * MaxTaskIdFunction applies it to the first sorted task before reading its id.
 */
package com.telvovia.stbemu.services;

import com.annimon.stream.function.Predicate;

final class NonNullRecordPredicate implements Predicate {
    private static final NonNullRecordPredicate INSTANCE = new NonNullRecordPredicate();

    private NonNullRecordPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return ((RecordTask) obj) != null;
    }
}
