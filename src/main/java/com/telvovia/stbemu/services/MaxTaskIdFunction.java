package com.telvovia.stbemu.services;

import java.util.HashSet;

final class MaxTaskIdFunction implements com.a.a.a.c_2 {
    private static final MaxTaskIdFunction INSTANCE = new MaxTaskIdFunction();

    private MaxTaskIdFunction() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object obj) {
        return com.a.a.i.a((HashSet<RecordTask>) obj)
                .a(RecordTaskCastFunction.getInstance())
                .a(TaskIdComparator.getInstance())
                .b()
                .a(NonNullRecordPredicate.getInstance())
                .a(TaskIdFunction.getInstance())
                .b();
    }
}
