package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

/**
 * Sets ProfilesFragment.profileManager from a provider.
 */
public final class ProfilesFragmentInjector implements a.b_2<ProfilesFragment> {
    private final javax.a.a_2<DatabaseAccess> profileManagerProvider;

    public ProfilesFragmentInjector(javax.a.a_2<DatabaseAccess> profileManagerProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider is stored
        // and fails later, in a.
        assert profileManagerProvider != null;
        this.profileManagerProvider = profileManagerProvider;
    }

    public static a.b_2<ProfilesFragment> create(
            javax.a.a_2<DatabaseAccess> profileManagerProvider) {
        return new ProfilesFragmentInjector(profileManagerProvider);
    }

    @Override
    public void a(ProfilesFragment instance) {
        // A null instance fails at once with a clear message instead of a later plain
        // NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.profileManager = profileManagerProvider.b();
    }
}
