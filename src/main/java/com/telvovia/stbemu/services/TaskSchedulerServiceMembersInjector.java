/*
 * Dagger members injector for TaskSchedulerService: each call to injectMembers sets the
 * profileManager field from the DatabaseAccess provider, and create builds an injector around a
 * given provider.
 */
package com.telvovia.stbemu.services;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskSchedulerServiceMembersInjector implements MembersInjector<TaskSchedulerService> {
    private final Provider<DatabaseAccess> provider;

    @Override
    public void injectMembers(TaskSchedulerService instance) {
        // A null target fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileManager = provider.get();
    }

    public TaskSchedulerServiceMembersInjector(Provider<DatabaseAccess> provider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later,
        // inside injectMembers.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<TaskSchedulerService> create(Provider<DatabaseAccess> provider) {
        return new TaskSchedulerServiceMembersInjector(provider);
    }
}
