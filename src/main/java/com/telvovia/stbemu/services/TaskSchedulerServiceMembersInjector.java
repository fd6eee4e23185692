package com.telvovia.stbemu.services;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class TaskSchedulerServiceMembersInjector implements a.b_2<TaskSchedulerService> {
    private final javax.a.a_2<DatabaseAccess> provider;

    @Override
    public void a(TaskSchedulerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileManager = provider.b();
    }

    public TaskSchedulerServiceMembersInjector(javax.a.a_2<DatabaseAccess> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static a.b_2<TaskSchedulerService> create(javax.a.a_2<DatabaseAccess> provider) {
        return new TaskSchedulerServiceMembersInjector(provider);
    }
}
