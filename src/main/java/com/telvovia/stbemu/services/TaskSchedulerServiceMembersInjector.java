package com.telvovia.stbemu.services;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

public final class TaskSchedulerServiceMembersInjector implements dagger.MembersInjector<TaskSchedulerService> {
    private final javax.inject.Provider<DatabaseAccess> provider;

    @Override
    public void injectMembers(TaskSchedulerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileManager = provider.get();
    }

    public TaskSchedulerServiceMembersInjector(javax.inject.Provider<DatabaseAccess> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<TaskSchedulerService> create(javax.inject.Provider<DatabaseAccess> provider) {
        return new TaskSchedulerServiceMembersInjector(provider);
    }
}
