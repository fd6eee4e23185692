package com.telvovia.stbemu.web;

import com.telvovia.stbemu.database.Profile;

public final class ClientMembersInjector implements dagger.MembersInjector<InterceptingWebViewClient> {
    private final javax.inject.Provider<Profile> settingsProvider;

    public ClientMembersInjector(javax.inject.Provider<Profile> settingsProvider) {
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static dagger.MembersInjector<InterceptingWebViewClient> create(javax.inject.Provider<Profile> settingsProvider) {
        return new ClientMembersInjector(settingsProvider);
    }

    @Override
    public void injectMembers(InterceptingWebViewClient instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.settings = this.settingsProvider.get();
        }
    }
}
