/*
 * Dagger members injector that fills ProfilesFragment.profileManager from a provider. It needs the
 * field to be package-private and in the same package.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.interfaces.DatabaseAccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilesFragmentInjector implements MembersInjector<ProfilesFragment> {
    private final Provider<DatabaseAccess> profileManagerProvider;

    public ProfilesFragmentInjector(Provider<DatabaseAccess> profileManagerProvider) {
        // This check only runs when Java assertions are enabled.
        assert profileManagerProvider != null;
        this.profileManagerProvider = profileManagerProvider;
    }

    public static MembersInjector<ProfilesFragment> create(
            Provider<DatabaseAccess> profileManagerProvider) {
        return new ProfilesFragmentInjector(profileManagerProvider);
    }

    @Override
    public void injectMembers(ProfilesFragment instance) {
        if (instance == null) {
            // Null is rejected with an explicit message rather than failing later on the field
            // write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Takes a value from the provider on every injection; the provider decides whether
        // instances are shared.
        instance.profileManager = profileManagerProvider.get();
    }
}
