package com.telvovia.stbemu.web;

import com.telvovia.stbemu.database.Profile;

public final class ClientMembersInjector implements a.b_2<InterceptingWebViewClient> {
    private final javax.a.a_2<Profile> settingsProvider;

    public ClientMembersInjector(javax.a.a_2<Profile> settingsProvider) {
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static a.b_2<InterceptingWebViewClient> create(javax.a.a_2<Profile> settingsProvider) {
        return new ClientMembersInjector(settingsProvider);
    }

    @Override
    public void a(InterceptingWebViewClient instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.settings = this.settingsProvider.b();
        }
    }
}
