/*
 * A Dagger member injector that sets an InterceptingWebViewClient's settings field from a Profile
 * provider. It asks the provider again on every injection.
 */
package com.telvovia.stbemu.web;

import com.telvovia.stbemu.database.Profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientMembersInjector implements MembersInjector<InterceptingWebViewClient> {
    private final Provider<Profile> settingsProvider;

    public ClientMembersInjector(Provider<Profile> settingsProvider) {
        // This check runs only when assertions are enabled. Without it, a null provider fails
        // later, inside injectMembers.
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<InterceptingWebViewClient> create(Provider<Profile> settingsProvider) {
        return new ClientMembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(InterceptingWebViewClient instance) {
        // A null target is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.settings = this.settingsProvider.get();
        }
    }
}
