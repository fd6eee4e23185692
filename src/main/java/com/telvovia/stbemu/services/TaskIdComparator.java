/*
 * Orders record tasks by id from high to low by passing the second id first: ids 3 and 7 give
 * compareIds(7, 3) = 1, so 7 sorts first.
 */
package com.telvovia.stbemu.services;

import java.util.Comparator;

final class TaskIdComparator implements Comparator {
    private static final TaskIdComparator INSTANCE = new TaskIdComparator();

    private TaskIdComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return TaskSchedulerService.compareIds(((RecordTask) obj2).id, ((RecordTask) obj1).id);
    }
}
